/*
 * Turns a tap on a history keyword tag into a search. It hides the soft keyboard, copies the tag's
 * text into the keyword field with the cursor at its end, stores that text as the activity's
 * keyword and calls searchHouses.
 */
package com.gartetix.mmf.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

final class KeywordTagClickListener implements View.OnClickListener {
  final com.gartetix.mmf.ui.SearchKeywordCallback parent;
  private final TextView itemView;

  KeywordTagClickListener(
      final com.gartetix.mmf.ui.SearchKeywordCallback parent,
      final TextView itemView) {
    super();
    this.parent = parent;
    this.itemView = itemView;
  }


  @Override
  public final void onClick(final View v) {
    final InputMethodManager imm = (InputMethodManager) parent.activity.keywordInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    // The keyword field's window token serves even when no view has focus.
    imm.hideSoftInputFromWindow(parent.activity.keywordInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    // Setting non-empty text here does not reach SearchTextWatcher's reset branch, which acts only
    // when the field becomes empty.
    parent.activity.keywordInput.setText(itemView.getText().toString());
    parent.activity.keywordInput.setSelection(itemView.getText().toString().length());
    parent.activity.keyword = itemView.getText().toString();
    parent.activity.searchHouses(parent.activity.keyword);
  }
}
