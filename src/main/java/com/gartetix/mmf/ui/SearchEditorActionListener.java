/*
 * Starts a house search when the keyboard's search action fires in the keyword field. It hides the
 * keyboard, trims the field's text, stores it as the activity's keyword and calls searchHouses.
 */
package com.gartetix.mmf.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

final class SearchEditorActionListener implements OnEditorActionListener {
  final SearchActivity activity;

  SearchEditorActionListener(final SearchActivity searchActivity) {
    this.activity = searchActivity;
  }


  @Override
  public final boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
    boolean handled = false;
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      final InputMethodManager imm = (InputMethodManager) activity.keywordInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
      // Because of the trim, "  flat " searches for "flat", and an entry of only spaces becomes
      // the empty string and is still searched.
      final String keyword = v.getText().toString().trim();
      activity.keyword = keyword;
      activity.searchHouses(activity.keyword);
      handled = true;
    }
    // Returns true only for the search action, so other editor actions keep their default
    // handling.
    return handled;
  }
}
