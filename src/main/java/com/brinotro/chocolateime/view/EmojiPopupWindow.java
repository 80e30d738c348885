/*
 * Shows emojis in a grid with six category buttons, indices 0 to 5, whose arrays come from
 * DataManager. loadCategory stores the chosen array in emojis and, once the adapter exists, hands
 * it to the adapter as well. onClick then sets the adapter on the grid again and notifies it, so
 * the newly loaded category is drawn. getEmojiText turns a grid position into the text for that
 * emoji.
 */
package com.brinotro.chocolateime.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.DataManager;
import com.brinotro.chocolateime.LatinIME;

public class EmojiPopupWindow extends CustomPopupWindow implements View.OnClickListener {

	private View      popupView;
	private GridView  emojiGrid;            // emoji 表情
	private Button    latestButton;
	private Button    feelingButton;
	private Button    biologyButton;
	private Button    lifeButton;
	private Button    trafficButton;
	private Button    characterButton;
	
	private EmojiGridAdapter  emojiAdapter;
	private String[]          emojis;
	
	/**
	 * loadCategory runs before bindViews, while emojiAdapter is still null, so it only sets
	 * emojis. bindViews then builds the adapter from that array. The recent category (0)
	 * is shown first only when recent emojis exist; otherwise it is category 1.
	 */
	public EmojiPopupWindow(Context context,LatinIME ime, int width, int height) {
		super(context, ime, width, height);
		popupView = LayoutInflater.from(context).inflate(R.layout.emoji_popupwindow, null);
		if (DataManager.getInstance().hasRecentEmojis()) {
			loadCategory(0);
		} else {
			loadCategory(1);
		}
		bindViews();
		setFocusable(true);
		setContentView(popupView);
	}

	private void bindViews() {
		// EMOJI表情
		emojiGrid = (GridView) popupView.findViewById(R.id.emoji_gridview);
		// The adapter starts with the array the constructor's loadCategory call already stored.
		emojiAdapter = new EmojiGridAdapter(this, getEmojis());
		emojiGrid.setAdapter(emojiAdapter);
		emojiGrid.setOnItemClickListener(new EmojiItemClickListener(this));
		
		 // EMOJI最近使用
		latestButton = (Button) popupView.findViewById(R.id.emoji_latest);
		latestButton.setOnClickListener(this);
		
		// EMOJI 表情符号
		feelingButton = (Button) popupView.findViewById(R.id.emoji_feeling);
		feelingButton.setOnClickListener(this);
		
		// EMOJI 自然元素
		biologyButton = (Button) popupView.findViewById(R.id.emoji_biology);
		biologyButton.setOnClickListener(this);
		
		// EMOJI 日常生活
		lifeButton = (Button) popupView.findViewById(R.id.emoji_life);
		lifeButton.setOnClickListener(this);
		
		// EMOJI 交通工具
		trafficButton = (Button) popupView.findViewById(R.id.emoji_traffic);
		trafficButton.setOnClickListener(this);
		
		// EMOJI 特殊字符
		characterButton = (Button) popupView.findViewById(R.id.emoji_character);
		characterButton.setOnClickListener(this);	
	}
	
	private String[] getEmojis() {
		return emojis;
	}
	
	/**
	 * Splits on the literal "%27" and returns the part after it only when there are exactly two
	 * parts. For example, "a%27b" gives "b" and "abc" stays "abc". "a%27" also stays whole,
	 * because split drops the trailing empty part and leaves one element.
	 */
	String getEmojiText(int position) {
		String orgText = emojis[position];
		String[] texts = orgText.split("%27");
		if (texts.length == 2) {
			return texts[1];
		}
		return orgText;
	}
	
	private void loadCategory(int index) {
		// Out-of-range indices are ignored, so the grid keeps showing the previous category.
		if (index < 0 || index > 5) {
			return;
		}
		emojis = DataManager.getInstance().getEmojis(index);
		// The adapter is still null during the constructor, and bindViews picks up emojis itself.
		if (emojiAdapter != null) {
			emojiAdapter.setEmojis(emojis);
		}
	}

	@Override
	public void setMode(boolean mode) {
		
	}

	@Override
	public void refresh() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.emoji_latest:
				// Emoji 最近使用
				loadCategory(0);
				break;
			case R.id.emoji_feeling:
				// Emoji 表情符号
				loadCategory(1);
				break;
			case R.id.emoji_biology:
				// Emoji 自然元素
				loadCategory(2);
				break;
			case R.id.emoji_life:
				// Emoji 日常生活
				loadCategory(3);
				break;
			case R.id.emoji_traffic:
				// Emoji 交通工具
				loadCategory(4);
				break;
			case R.id.emoji_character:
				// Emoji 特殊字符
				loadCategory(5);
				break;
		}
		// This runs after any click, even one with an unlisted id. Re-setting the adapter and
		// notifying it makes the grid redraw from the array loadCategory just installed.
		emojiGrid.setAdapter(emojiAdapter);
		emojiAdapter.notifyDataSetChanged();
	}
}
