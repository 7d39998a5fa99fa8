/*
 * Builds the search-history tag cloud from the server's list of past keywords. A non-empty parsed
 * reply is read as ArrayList<String> into activity.historyKeywords. Each keyword is inflated as an
 * item_tag TextView into tagLayout, and then the history panel is made visible. Failures are only
 * logged.
 */
package com.gartetix.mmf.ui;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.gartetix.mmf.R;
import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.ResponseParser;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;

final class SearchKeywordCallback extends RequestCallBack<String> {

  final SearchActivity activity;


  SearchKeywordCallback(final SearchActivity activity) {
    super();
    this.activity = activity;
  }


  @Override
  public final void onFailure(final HttpException error, final String msg) {
    LogUtil.log("llll", "Constant.SEARCH_KEY_WORD   onFailure" + msg);
  }


  @Override
  public final void onSuccess(final ResponseInfo<String> responseInfo) {
    LogUtil.log("llll", "Constant.SEARCH_KEY_WORD   onSuccess" + responseInfo.result);
    final String result = ResponseParser.parseResponse(responseInfo.result, activity.context);
    // An empty parse result leaves the tag layout and the history panel untouched.
    if (!"".equals(result)) {

      LogUtil.log("llll", "Constant.SEARCH_KEY_WORD   onSuccess  result" + result);
      final Type type = new SearchKeywordTypeToken(this).getType();
      final Gson gson = new Gson();

      activity.historyKeywords = gson.fromJson(result, type);
      final Resources resources = activity.getBaseContext().getResources();
      final LayoutInflater inflater = LayoutInflater.from(activity.context);
      for (int i = 0; i < activity.historyKeywords.size(); i++) {
        // attachToRoot is false, so tagLayout only supplies the layout params and the addView call
        // below does the attaching.
        final TextView item = (TextView) inflater.inflate(R.layout.item_tag, activity.tagLayout, false);
        item.setText(activity.historyKeywords.get(i));
        Drawable dw;
        // Only the first three tags get distinct filled backgrounds with white text. From the
        // fourth tag on, circle_bg is used and the layout's own text colour is kept; for example,
        // five keywords give three coloured tags and two plain ones.
        if (i == 0) {
          dw = resources.getDrawable(R.drawable.circle_primary);
          item.setTextColor(Color.rgb(255, 255, 255));
        } else if (i == 1) {
          dw = resources.getDrawable(R.drawable.circle_accent);
          item.setTextColor(Color.rgb(255, 255, 255));
        } else if (i == 2) {
          dw = resources.getDrawable(R.drawable.circle_dark);
          item.setTextColor(Color.rgb(255, 255, 255));
        } else {
          dw = resources.getDrawable(R.drawable.circle_bg);
        }
        item.setBackground(dw);
        // Each listener captures its own TextView, so a tap searches for that tag's text.
        item.setOnClickListener(new KeywordTagClickListener(this, item));
        activity.tagLayout.addView(item);
      }
      activity.historyLayout.setVisibility(View.VISIBLE);
    }
  }

}
