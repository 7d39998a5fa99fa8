/*
 * Handles the keyboard's search action on the community input. It hides the soft keyboard and,
 * when the input holds more than whitespace, builds a SearchCommunity from the raw text. It then
 * saves that object to the local database, returns it as JSON under the extra "json" with result
 * code 8988, closes the popup and finishes the activity.
 */
package com.gartetix.mmf.ui.sell;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.gartetix.mmf.LocalDbHelper;
import com.gartetix.mmf.pojo.SearchCommunity;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;

final class CommunitySearchEditorListener implements TextView.OnEditorActionListener {
  final ChooseCommunity activity;

  CommunitySearchEditorListener(ChooseCommunity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onEditorAction(TextView v, int actionId,
                                      KeyEvent event) {
    // Stays false for any other action, or for blank input, so the default editor handling still
    // runs.
    boolean result = false;
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      // 隐藏软键盘
      InputMethodManager imm = (InputMethodManager) this.activity.searchInput.getContext().getSystemService(
          Context.INPUT_METHOD_SERVICE);
      // The keyboard is hidden for every search action, even one that is then ignored because the
      // text is blank.
      imm.hideSoftInputFromWindow(
          this.activity.getCurrentFocus().getWindowToken(),
          InputMethodManager.HIDE_NOT_ALWAYS);
      // The blank check trims the text, but the name saved below is the untrimmed text, so "  abc
      // " is stored with its spaces.
      if (!this.activity.searchInput.getText().toString().trim().equals("")) {
        result = true;
        SearchCommunity community = new SearchCommunity();
        community.setMingcheng(this.activity.searchInput.getText().toString());
        community.setDbcontain("0");
        // The timestamp is the current local time in the yyyy-MM-dd HH:mm:ss pattern, which is the
        // order the history is saved in.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        community.setTime(format.format(date));
        LocalDbHelper db = new LocalDbHelper(this.activity.context);
        db.saveCommunity(community);
        Gson gson = new Gson();
        String json = gson.toJson(community);
        Intent data = new Intent();
        data.putExtra("json", json);
        // The opener must check for result code 8988 and read the "json" extra to get the chosen
        // community.
        this.activity.setResult(8988, data);
        // The results popup is closed so it does not outlive the activity window.
        if (this.activity.popupWindow != null) {
          this.activity.popupWindow.dismiss();
        }
        this.activity.finish();
      }
    }
    return result;
  }
}
