/*
 * Manages the user's custom word list. A text box adds a new word or, in edit mode, saves changes
 * to the picked word, while the list below shows the words held by CacheManager. The editing flag
 * switches the submit button between add and save, and while it is true the list is disabled and
 * row indicators are turned off. words is the list object the adapter shows, and expanded runs
 * parallel to it, so both are rebuilt together after every load or delete. The launching intent
 * chooses the input type and may name a word to open for editing.
 */
package com.brinotro.chocolateime.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.CacheManager;
import com.brinotro.chocolateime.ChocolateIME;
import com.brinotro.chocolateime.model.WordItem;
import com.brinotro.chocolateime.device.UiUtils;
import com.brinotro.chocolateime.device.WordUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomWordActivity extends BaseActivity implements View.OnClickListener {

	private ListView listView;
	private WordItem currentWord;

	private Button submitButton;
	EditText editText;
	TextView countText;
	CustomWordAdapter adapter;
	private List words = new ArrayList();
	InputMethodManager inputMethodManager;
	/**
	 * Holds one flag per word, at the same indices as words. It is reallocated whenever words
	 * changes size, which collapses every row.
	 */
	boolean[] expanded;
	boolean editing = false;
	private BroadcastReceiver receiver;
	/**
	 * Set for email or URL launches. Enter key events are then swallowed in dispatchKeyEvent, so
	 * Enter cannot insert a line break into the multi-line box.
	 */
	private boolean restrictInput;

	/**
	 * Background for rows not being edited; selectedColor marks the row that is being edited.
	 */
	int normalColor = 0xFFE2E2E2;
	/**
	 * Read from the application context when the activity is constructed, so that context must
	 * already exist at that point.
	 */
	int selectedColor = ChocolateIME.appContext.getResources().getColor(R.color.view_pager_bg);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custom_word);

		initViews();
		// Listens for input-method switches and for user-data clearing, and is unregistered in
		// onDestroy.
		receiver = new CustomWordReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.intent.action.switch_other_input_method");
		filter.addAction("android.intent.action.clear_user_data");
		registerReceiver(receiver, filter);
	}
	
	@Override
	public void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	private void initViews() {
		initTitleBar();

		currentWord = new WordItem();

		listView = (ListView) findViewById(R.id.custom_word_list_id);
		countText = (TextView) findViewById(R.id.text_word_count);

		editText = (EditText) findViewById(R.id.custom_word_edit);
		editText.addTextChangedListener(new CustomWordTextWatcher(this));

		submitButton = (Button) findViewById(R.id.bt_submit_id);
		submitButton.setOnClickListener(this);

		adapter = new CustomWordAdapter(this, this, R.layout.custom_word_list_item, loadWords());
		listView.setAdapter(adapter);
		listView.setOnScrollListener(new WordListScrollListener(this));
		listView.setOnItemClickListener(new WordListItemClickListener(this));

		inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);

		// The extras must carry a from value. key is optional and, when it matches a stored word,
		// opens that word for editing.
		Bundle extras = this.getIntent().getExtras();
		String key = extras.getString("key");
		String from = extras.getString("from");

		if (from.equals("email")) {
			editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
					| InputType.TYPE_TEXT_FLAG_MULTI_LINE);
			restrictInput = true;
		} else if (from.equals("url")) {
			editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI
					| InputType.TYPE_TEXT_FLAG_MULTI_LINE);
			restrictInput = true;
		}

		if (key != null && key.length() > 0) {
			WordItem word = adapter.findWordByContent(key);
			if (word != null) {
				editText.setText(word.getContent());
				startEditing(word, adapter.getPosition(word));
			}
		}

		// Passes the current length and the 150 limit to the counter's format string; this is
		// repeated wherever the box text changes in code.
		countText.setText(getString(R.string.custom_word_length, editText.getText().length(), 150));
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (restrictInput) {
			switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_ENTER:
				return true;
			default:
				break;
			}
		}
		return super.dispatchKeyEvent(event);
	}

	/**
	 * pos is an adapter position, and child i sits at getFirstVisiblePosition()+i, so only rows on
	 * screen change their views. For example, with first visible 5 and pos 7, child 2 toggles and
	 * any other open visible toolbar closes. All other flags are then cleared, so at most one row
	 * counts as expanded.
	 */
	final void toggleExpand(int pos) {
		View toolbar;
		View indicator;
		for (int i = 0; i < listView.getChildCount(); i++) {
			toolbar = listView.getChildAt(i).findViewById(R.id.toolbar);
			indicator = listView.getChildAt(i).findViewById(R.id.custom_word_item_indicator_id);
			/* 收起前面展开的list */
			if (listView.getFirstVisiblePosition() + i != pos && toolbar.getVisibility() == View.VISIBLE) {
				toolbar.setVisibility(View.GONE);
				indicator.setBackgroundResource(R.drawable.indicator_expand);
			}
			if (listView.getFirstVisiblePosition() + i == pos) {
				toolbar.setVisibility(expanded[pos] ? View.GONE : View.VISIBLE);
				expanded[pos] = !expanded[pos];
				indicator.setBackgroundResource(expanded[pos] ? R.drawable.indicator_shrink : R.drawable.indicator_expand);
			}
		}
		for (int i = 0; i < expanded.length; i++) {
			if (i != pos)
				expanded[i] = false;
		}
	}

	/**
	 * Copies the cache's words into the same list object the adapter holds, so
	 * notifyDataSetChanged sees the new content. expanded is reset to match the new size.
	 */
	final List loadWords() {
		int i;

		words.clear();
		List list = CacheManager.getInstance().getWords(0);
		for (i = 0; i < list.size(); i++) {
			words.add(list.get(i));
		}
		expanded = new boolean[words.size()];
		return words;
	}

	/**
	 * Removes the word from the store by id and from the local list, then reallocates expanded,
	 * which collapses all rows.
	 */
	final void deleteWord(WordItem word) {
		CacheManager.getInstance().deleteWord(word.getId());
		words.remove(word);
		expanded = new boolean[words.size()];
		adapter.notifyDataSetChanged();

		UiUtils.makeToast(this, getString(R.string.delete_succeed), Toast.LENGTH_SHORT).show();
	}

	/**
	 * Enters edit mode: the word's id and content are copied into currentWord, the box is filled
	 * with the cursor at its end, and the row is scrolled to and highlighted while the list is
	 * locked. A null word is ignored.
	 */
	final void startEditing(WordItem word, int position) {
		if (word != null) {
			View view;
			adapter.setExpandedPosition(position);
			((InputMethodManager) CustomWordActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText,
                    0);
			editing = true;
			currentWord.setContent(word.getContent());
			currentWord.setId(word.getId());
			editText.setText(word.getContent());
			countText.setText(getString(R.string.custom_word_length, editText.getText().length(), 150));
			CharSequence text = editText.getText();
			if (text instanceof Spannable) {
				Selection.setSelection((Spannable) text, text.length());
			}
			listView.setSelection(position);
			listView.setEnabled(false);
			setItemsBackground(normalColor);
			// Position minus the first visible position gives the child index. The child is null
			// when the row is off screen, and then no highlight is applied.
			view = listView.getChildAt(position - listView.getFirstVisiblePosition());
			if (view != null)
				view.setBackgroundColor(selectedColor);
			submitButton.setText(R.string.finish);
		}
	}
	
	final void cancelEditing() {
		editing = false;
		listView.setEnabled(true);
		submitButton.setText(R.string.add);
		setItemsBackground(normalColor);
		clearInput();
	}

	private void setItemsBackground(int color) {
		View child, indicator;
		for (int i = 0; i < listView.getChildCount(); i++) {
			child = listView.getChildAt(i);
			indicator = child.findViewById(R.id.custom_word_item_indicator_id);
			if (indicator != null)
				indicator.setEnabled(!editing);
			child.setBackgroundColor(color);
		}
	}

	/**
	 * Checks run in order: raw text empty, text empty after sanitize, then text of one character
	 * or less. For example, input that sanitizes to a single character gets the short-input toast.
	 */
	private void saveEditedWord() {
		String content = editText.getText().toString();
		if (content.length() == 0) {
			UiUtils.makeToast(this, getString(R.string.please_input), Toast.LENGTH_SHORT).show();
			return;
		}
		content = WordUtils.sanitize(content);
		if (content.length() == 0) {
			UiUtils.makeToast(this, getString(R.string.invalid_please_input), Toast.LENGTH_SHORT).show();
			return;
		}
		if (content.length() <= 1) {
			UiUtils.makeToast(this, getString(R.string.short_input), Toast.LENGTH_SHORT).show();
			return;
		}

		currentWord.setContent(content);
		currentWord.setKey(WordUtils.toKey(content));
		// On failure edit mode stays on, so the user can change the text and submit again.
		if (!CacheManager.getInstance().updateWord(currentWord)) {
			UiUtils.makeToast(this, getString(R.string.edit_fail), Toast.LENGTH_SHORT).show();
			return;
		} else {
			// On success this ends edit mode the same way cancelEditing does, and also reloads the
			// list from the store.
			editing = false;
			submitButton.setText(R.string.add);
			listView.setEnabled(true);
			setItemsBackground(normalColor);
			loadWords();
			adapter.notifyDataSetChanged();

			clearInput();
			UiUtils.makeToast(this, getString(R.string.edit_succeed), Toast.LENGTH_SHORT).show();
		}
	}

	private void addNewWord() {
		String content = editText.getText().toString();
		if (content.length() == 0) {
			UiUtils.makeToast(this, getString(R.string.please_input), Toast.LENGTH_SHORT).show();
			return;
		}
		content = WordUtils.sanitize(content);
		if (content.length() == 0) {
			UiUtils.makeToast(this, getString(R.string.invalid_please_input), Toast.LENGTH_SHORT).show();
			return;
		}
		if (content.length() <= 1) {
			UiUtils.makeToast(this, getString(R.string.short_input), Toast.LENGTH_SHORT).show();
			return;
		}

		listView.setEnabled(true);
		// The id is reset to -1 so that no id left from an earlier edit is carried into addWord.
		// The list reloads whether or not the add succeeds, and a false result is reported as an
		// existing word.
		currentWord.setId(-1);
		currentWord.setKey(WordUtils.toKey(content));
		currentWord.setContent(content);
		boolean result = CacheManager.getInstance().addWord(currentWord);
		loadWords();
		clearInput();
		adapter.notifyDataSetChanged();
		UiUtils.makeToast(this, getString(result ? R.string.success_save : R.string.word_existed), Toast.LENGTH_SHORT).show();
	}

	final void clearInput() {
		if (editText != null) {
			editText.setText("");
		}
		countText.setText(getString(R.string.custom_word_length, editText.getText().length(), 150));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_submit_id:
			// One button serves both modes; the editing flag decides whether it saves an edit or
			// adds a new word.
			if (editing) {
				saveEditedWord();
			} else {
				addNewWord();
			}
			break;
		default:
			break;
		}
	}

}
