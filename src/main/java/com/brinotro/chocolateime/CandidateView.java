package com.brinotro.chocolateime;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.brinotro.chocolateime.device.UiUtils;
import com.brinotro.chocolateime.handwriting.HandwritingRecognizer;
import com.brinotro.chocolateime.theme.KeyboardSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * The strip of candidates above the keys, a page at a time: a tap on a candidate commits it, a
 * tap on the arrow at the right shows the next page. Expanded, it shows the candidates in rows
 * in place of the keys.
 */
public class CandidateView extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private LatinIME ime;
	/**
	 * The list drawn: localSuggestions itself when there are no cloud words, else a new list with
	 * both.
	 */
	private List<String> suggestions = new ArrayList<String>();
	/** 0 nothing, 1 Chinese candidates, 5 stroke candidates. */
	private int candidateState;
	/** The first candidate of each page, for the current width. */
	private final List<Integer> pageStarts = new ArrayList<Integer>();
	/**
	 * Index into pageStarts; set back to 0 whenever a new list is shown.
	 */
	private int page;
	/**
	 * Room on each side of a candidate, so each takes its text width plus twice this.
	 */
	private int gap;
	/** The candidates are shown in rows in place of the keys. */
	private boolean paged;
	/** The input method's candidates; the strip shows the cloud's words after the first of them. */
	private List<String> localSuggestions = new ArrayList<String>();
	/** The cloud's candidates: 0 none, 1 asked for, 2 shown. */
	private int cloudState;
	private List<String> cloudWords = new ArrayList<String>();
	/** The word the user saved to the cloud, drawn in the selected colour. */
	private String savedWord;
	/** The touch ending was held down. */
	private boolean held;
	/** Handwriting: 0 the candidates, 2 the recogniser read a backspace, 3 a return (its mark shows). */
	private int handwritingStyle;
	/** Handwriting: the character read, the first candidate, drawn marked. */
	private CharSequence handwritingText;

	public CandidateView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
		gap = UiUtils.dpToPx(context, 14);
	}

	void setIme(LatinIME ime) {
		this.ime = ime;
	}

	/** The candidates' text size in sp (a geek-mode setting). */
	void setTextSize(int sp) {
		paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
		refresh();
	}

	/** Shows the candidates from the first page, in the given state (0 when there are none). */
	public void setSuggestions(List<String> list, int state) {
		localSuggestions = list == null ? new ArrayList<String>() : list;
		suggestions = withCloudWords();
		savedWord = null;
		// An empty list keeps state 0 whatever was asked, so isExpanded turns false.
		candidateState = suggestions.isEmpty() ? 0 : state;
		page = 0;
		handwritingStyle = 0;
		if (suggestions.isEmpty()) {
			collapseSuggestions();
		}
		ime.updateHandwritingBoard();
		refresh();
	}

	public int getCandidateState() {
		return candidateState;
	}

	public void clearCandidates() {
		collapseSuggestions();
		setSuggestions(null, 0);
	}

	/** Drops the text being composed, and so the candidates. */
	public void cancelComposing() {
		ime.cancelComposing();
	}

	/** Whether the strip shows candidates (it is open). */
	public boolean isExpanded() {
		return candidateState != 0;
	}

	public boolean isAnimating() {
		return false;
	}

	/** Candidates are laid out from the left. */
	public boolean isReversed() {
		return false;
	}

	/** Whether the candidates are shown in rows in place of the keys. */
	public boolean getSuggestionsShownInPage() {
		return paged;
	}

	public void expandSuggestions() {
		paged = true;
		ime.onCandidatesExpanded(true);
		refresh();
	}

	public void collapseSuggestions() {
		if (paged) {
			paged = false;
			ime.onCandidatesExpanded(false);
			refresh();
		}
	}

	public void scrollNextRow() {
		scrollNextPage();
	}

	/** The width of all the candidates side by side. */
	@Override
	public int computeHorizontalScrollRange() {
		int range = 0;
		for (String word : suggestions) {
			// Example: words 40 and 60 wide with a gap of 14 give 68 + 88 = 156.
			range += (int) paint.measureText(word) + gap * 2;
		}
		return range;
	}

	public void setHandwritingStyle(int style) {
		handwritingStyle = style;
	}

	public void setHandwritingText(CharSequence text) {
		handwritingText = text;
	}

	/**
	 * Fetches the input method's candidates again: in handwriting, those the recogniser has read
	 * (none unless it has some).
	 */
	public void refreshCandidates() {
		if (ime.isHandwritingMode()) {
			HandwritingRecognizer recognizer = HandwritingRecognizer.getInstance();
			// Any recogniser state but 2 sets an empty list.
			ime.setCandidates(recognizer.getState() == 2 ? recognizer.getCandidates() : new ArrayList<String>());
			return;
		}
		List<String> list = ime.getSuggestions();
		localSuggestions = list == null ? new ArrayList<String>() : list;
		suggestions = withCloudWords();
		refresh();
	}

	/** The theme changed: the keyboard and its bar take its colours. */
	public void refreshSkin() {
		ime.onSkinChanged();
		refresh();
	}

	/** Lays the pages out again and redraws. */
	public void refresh() {
		// Emptying pageStarts makes the next layoutPages, from a draw or a touch, split the pages
		// again for the new words, text size or width.
		pageStarts.clear();
		requestLayout();
		invalidate();
	}

	public boolean hasMore() {
		layoutPages();
		return page + 1 < pageStarts.size();
	}

	/** Shows the next page, or the first one after the last. */
	public void scrollNextPage() {
		layoutPages();
		// Past the last page it wraps round to the first.
		page = page + 1 < pageStarts.size() ? page + 1 : 0;
		invalidate();
	}

	private int arrowWidth() {
		return (int) paint.measureText("›") + gap * 2;
	}

	private int rowHeight() {
		return (int) (paint.getFontSpacing() + gap);
	}

	/** The rows of the expanded candidates: the first candidate of each row, as far as they fit. */
	private List<Integer> rowStarts() {
		List<Integer> starts = new ArrayList<Integer>();
		int x = 0;
		for (int i = 0; i < suggestions.size(); i++) {
			int w = (int) paint.measureText(suggestions.get(i)) + gap * 2;
			// A row starts at the first word and wherever the next word would pass the right edge.
			// A word wider than the view still gets a row of its own.
			if (i == 0 || x + w > getWidth()) {
				// Rows that would pass the view's height are left out, and their candidates are
				// neither drawn nor tappable.
				if ((starts.size() + 1) * rowHeight() > getHeight()) {
					break;
				}
				starts.add(i);
				x = 0;
			}
			x += w;
		}
		return starts;
	}

	private void layoutPages() {
		// Pages are split once per refresh. An empty list leaves no pages, so callers check for an
		// empty list before pageStarts.get(page).
		if (!pageStarts.isEmpty() || suggestions.isEmpty()) {
			return;
		}
		// The arrow's width is kept free on every page. max(1, …) keeps room positive before the
		// view has a width, which gives one word per page.
		int room = Math.max(1, getWidth() - arrowWidth());
		int x = 0;
		pageStarts.add(0);
		for (int i = 0; i < suggestions.size(); i++) {
			int w = (int) paint.measureText(suggestions.get(i)) + gap * 2;
			// x > 0 puts a word wider than the room on a page of its own rather than leaving a
			// page empty. Example: room 200 and widths 80, 90, 50 give pages starting at 0 and 2.
			if (x > 0 && x + w > room) {
				pageStarts.add(i);
				x = 0;
			}
			x += w;
		}
	}

	private int pageEnd() {
		return page + 1 < pageStarts.size() ? pageStarts.get(page + 1) : suggestions.size();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = getResources().getDimensionPixelSize(cn.g8251.y1920.R.dimen.candidate_bar_height);
		if (paged) {
			// Expanded, the strip grows by the keyboard's height so its rows cover the keys.
			height += LatinIME.getKeyboardHeight();
			setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
			return;
		}
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		pageStarts.clear();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(UiUtils.setupColor(KeyboardSettings.keyColor));
		layoutPages();
		if (suggestions.isEmpty()) {
			return;
		}
		paint.setColor(UiUtils.setupColor(ime.getCandidateColor()));
		if (paged) {
			List<Integer> rows = rowStarts();
			for (int r = 0; r < rows.size(); r++) {
				int x = 0;
				int end = r + 1 < rows.size() ? rows.get(r + 1) : suggestions.size();
				for (int i = rows.get(r); i < end && x < getWidth(); i++) {
					paint.setColor(wordColor(i));
					// ascent is negative, so (row height - ascent - descent) / 2 centres the text
					// in its row.
					canvas.drawText(suggestions.get(i), x + gap, r * rowHeight() + (rowHeight() - paint.ascent() - paint.descent()) / 2, paint);
					x += (int) paint.measureText(suggestions.get(i)) + gap * 2;
				}
			}
			return;
		}
		float baseline = (getHeight() - paint.ascent() - paint.descent()) / 2;
		if (handwritingStyle == 2 || handwritingStyle == 3) {
			canvas.drawText(handwritingStyle == 2 ? "⌫" : "⏎", gap, baseline, paint);
			return;
		}
		int x = 0;
		for (int i = pageStarts.get(page); i < pageEnd(); i++) {
			paint.setColor(wordColor(i));
			// In handwriting, the first candidate is marked only while it is the character the
			// recogniser read.
			if (i == 0 && handwritingText != null && ime.isHandwritingMode() && handwritingText.toString().equals(suggestions.get(0))) {
				paint.setColor(UiUtils.setupColor(KeyboardSettings.functionTextColorSelected));
			}
			canvas.drawText(suggestions.get(i), x + gap, baseline, paint);
			// Back to the candidate colour, which the arrow is drawn in too.
			paint.setColor(UiUtils.setupColor(ime.getCandidateColor()));
			x += (int) paint.measureText(suggestions.get(i)) + gap * 2;
		}
		if (pageStarts.size() > 1) {
			canvas.drawText("›", getWidth() - arrowWidth() + gap, baseline, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only the lift of a finger acts; true is returned for the other actions too, so the rest
		// of the gesture still comes here. Nothing is picked while the strip shows a backspace or
		// return mark.
		if (event.getAction() != MotionEvent.ACTION_UP || suggestions.isEmpty() || handwritingStyle != 0) {
			return true;
		}
		// A press that lasted the long-press timeout counts as held, and pick deletes or saves
		// instead of typing.
		held = event.getEventTime() - event.getDownTime() >= ViewConfiguration.getLongPressTimeout();
		if (paged) {
			List<Integer> rows = rowStarts();
			int r = (int) (event.getY() / rowHeight());
			if (r < rows.size()) {
				int x = 0;
				int end = r + 1 < rows.size() ? rows.get(r + 1) : suggestions.size();
				for (int i = rows.get(r); i < end; i++) {
					x += (int) paint.measureText(suggestions.get(i)) + gap * 2;
					// x is the right edge of candidate i. The first edge past the touch picks that
					// candidate; a tap past the last one picks nothing.
					if (event.getX() < x) {
						pick(i);
						break;
					}
				}
			}
			return true;
		}
		layoutPages();
		// The arrow only takes taps when there is more than one page.
		if (pageStarts.size() > 1 && event.getX() >= getWidth() - arrowWidth()) {
			scrollNextPage();
			return true;
		}
		int x = 0;
		for (int i = pageStarts.get(page); i < pageEnd(); i++) {
			x += (int) paint.measureText(suggestions.get(i)) + gap * 2;
			if (event.getX() < x) {
				pick(i);
				break;
			}
		}
		return true;
	}

	// ---- cloud candidates

	/**
	 * The strip's words: the input method's first candidate (the one space types), the cloud's,
	 * then the input method's others.
	 */
	private List<String> withCloudWords() {
		if (cloudWords.isEmpty()) {
			return localSuggestions;
		}
		List<String> all = new ArrayList<String>(localSuggestions);
		// min(1, size) puts the cloud words after the first local one, or first of all when there
		// are no local ones.
		all.addAll(Math.min(1, all.size()), cloudWords);
		return all;
	}

	/** Where the cloud's words start in the strip. */
	private int cloudStart() {
		return Math.min(1, localSuggestions.size());
	}

	/**
	 * The candidate tapped: typed; held down: a word the user's dictionary learned may be deleted,
	 * another is saved to the cloud.
	 */
	private void pick(int index) {
		if (held && Engine.isUserWordNative(suggestions.get(index))) {
			// The index passed is the word's place in the input method's own list, not in the
			// strip.
			ime.confirmDeleteWord(ime.getSuggestions().indexOf(suggestions.get(index)));
		} else if (held) {
			ime.uploadWord(suggestions.get(index));
		} else if (index < cloudStart()) {
			ime.pickCandidate(index);
		} else if (index < cloudStart() + cloudWords.size()) {
			ime.pickCloudCandidate(cloudWords.get(index - cloudStart()));
		} else {
			ime.pickCandidate(index - cloudWords.size());
		}
	}

	private int wordColor(int index) {
		return UiUtils.setupColor(suggestions.get(index).equals(savedWord) ? KeyboardSettings.functionTextColorSelected
				: ime.getCandidateColor());
	}

	public int getCloudSuggestionsState() {
		return cloudState;
	}

	/**
	 * Shows the cloud's candidates (Candidate) after the first of the others, each word once.
	 *
	 * @param state 0 none, 1 asked for, 2 shown
	 */
	public void showCloudSuggestions(int state, List list) {
		cloudState = state;
		cloudWords = new ArrayList<String>();
		if (list != null) {
			for (Object candidate : list) {
				String word = ((Candidate) candidate).word;
				// A word the cloud sends twice is shown once.
				if (!cloudWords.contains(word)) {
					cloudWords.add(word);
				}
			}
		}
		suggestions = withCloudWords();
		// The state changes only when the strip is empty now or was empty before; otherwise the
		// state set earlier stays.
		if (suggestions.isEmpty() || candidateState == 0) {
			candidateState = suggestions.isEmpty() ? 0 : 1;
		}
		page = 0;
		refresh();
	}

	/** Marks the word as saved to the cloud (or no longer). */
	public void markWordSaved(String word, boolean saved) {
		savedWord = saved ? word : null;
		invalidate();
	}

	/** The strip's state, while it shows candidates. */
	public void setCandidateState(int state) {
		// With no candidates the state stays 0.
		if (!suggestions.isEmpty()) {
			candidateState = state;
			refresh();
		}
	}
}
