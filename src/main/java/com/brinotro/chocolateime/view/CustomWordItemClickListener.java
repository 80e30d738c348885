/*
 * Handles taps in the custom word list: it picks the text for the tapped row, commits it through
 * commitShortcut on LatinIME, and cancels the dialog if it is still showing. Under the all filter,
 * rows 0 and 1 stand for the current date and time, formatted from string resources. Every other
 * row, and every row under the other filters, commits the word at that position in owner.words.
 */
package com.brinotro.chocolateime.view;

import android.view.View;
import android.widget.AdapterView;

import cn.g8251.y1920.R;

import java.util.Calendar;

class CustomWordItemClickListener implements AdapterView.OnItemClickListener {

  final CustomWordDialog owner;

  CustomWordItemClickListener(CustomWordDialog owner) {
    this.owner = owner;
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    String shortCut = null;
    if (owner.filterType == 0) {
      switch (position) {
        case 0:
          // Calendar.MONTH counts from 0, hence the +1 before formatting.
          shortCut = String.format(owner.context.getResources().getString(R.string.standard_date),
              Integer.valueOf(Calendar.getInstance().get(Calendar.YEAR)),
              Integer.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1),
              Integer.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)));
          break;
        case 1:
          // HOUR_OF_DAY gives the 24-hour value, 0 to 23.
          shortCut = String.format(owner.context.getResources().getString(R.string.standard_time),
              Integer.valueOf(Calendar.getInstance().get(Calendar.HOUR_OF_DAY)),
              Integer.valueOf(Calendar.getInstance().get(Calendar.MINUTE)));
          break;
        default:
          shortCut = (String) owner.words.get(position);
          break;
      }
    } else {
      shortCut = (String) owner.words.get(position);
    }
    owner.ime.commitShortcut(shortCut);
    if (owner.isShowing()) {
      owner.cancel();
    }
  }
}
