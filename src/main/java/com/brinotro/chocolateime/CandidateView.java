package com.brinotro.chocolateime;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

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
	private List<String> suggestions = new ArrayList<String>();
	/** 0 nothing, 1 Chinese candidates, 5 stroke candidates. */
	private int candidateState;
	/** The first candidate of each page, for the current width. */
	private final List<Integer> pageStarts = new ArrayList<Integer>();
	private int page;
	private int gap;
	/** The candidates are shown in rows in place of the keys. */
	private boolean paged;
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

	/** Shows the candidates from the first page, in the given state (0 when there are none). */
	public void setSuggestions(List<String> list, int state) {
		suggestions = list == null ? new ArrayList<String>() : list;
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
			ime.setCandidates(recognizer.getState() == 2 ? recognizer.getCandidates() : new ArrayList<String>());
			return;
		}
		List<String> list = ime.getSuggestions();
		suggestions = list == null ? new ArrayList<String>() : list;
		refresh();
	}

	/** The theme changed: the keyboard and its bar take its colours. */
	public void refreshSkin() {
		ime.onSkinChanged();
		refresh();
	}

	/** Lays the pages out again and redraws. */
	public void refresh() {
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
			if (i == 0 || x + w > getWidth()) {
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
		if (!pageStarts.isEmpty() || suggestions.isEmpty()) {
			return;
		}
		int room = Math.max(1, getWidth() - arrowWidth());
		int x = 0;
		pageStarts.add(0);
		for (int i = 0; i < suggestions.size(); i++) {
			int w = (int) paint.measureText(suggestions.get(i)) + gap * 2;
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
		paint.setColor(UiUtils.setupColor(KeyboardSettings.functionKeyTextColor));
		if (paged) {
			List<Integer> rows = rowStarts();
			for (int r = 0; r < rows.size(); r++) {
				int x = 0;
				int end = r + 1 < rows.size() ? rows.get(r + 1) : suggestions.size();
				for (int i = rows.get(r); i < end && x < getWidth(); i++) {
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
			if (i == 0 && handwritingText != null && ime.isHandwritingMode() && handwritingText.toString().equals(suggestions.get(0))) {
				paint.setColor(UiUtils.setupColor(KeyboardSettings.functionTextColorSelected));
			}
			canvas.drawText(suggestions.get(i), x + gap, baseline, paint);
			paint.setColor(UiUtils.setupColor(KeyboardSettings.functionKeyTextColor));
			x += (int) paint.measureText(suggestions.get(i)) + gap * 2;
		}
		if (pageStarts.size() > 1) {
			canvas.drawText("›", getWidth() - arrowWidth() + gap, baseline, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() != MotionEvent.ACTION_UP || suggestions.isEmpty() || handwritingStyle != 0) {
			return true;
		}
		if (paged) {
			List<Integer> rows = rowStarts();
			int r = (int) (event.getY() / rowHeight());
			if (r < rows.size()) {
				int x = 0;
				int end = r + 1 < rows.size() ? rows.get(r + 1) : suggestions.size();
				for (int i = rows.get(r); i < end; i++) {
					x += (int) paint.measureText(suggestions.get(i)) + gap * 2;
					if (event.getX() < x) {
						ime.pickCandidate(i);
						break;
					}
				}
			}
			return true;
		}
		layoutPages();
		if (pageStarts.size() > 1 && event.getX() >= getWidth() - arrowWidth()) {
			scrollNextPage();
			return true;
		}
		int x = 0;
		for (int i = pageStarts.get(page); i < pageEnd(); i++) {
			x += (int) paint.measureText(suggestions.get(i)) + gap * 2;
			if (event.getX() < x) {
				ime.pickCandidate(i);
				break;
			}
		}
		return true;
	}
}
