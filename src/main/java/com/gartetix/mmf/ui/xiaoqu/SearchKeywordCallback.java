/*
 * Turns the reply to a keyword search into a drop-down list of matching communities under the
 * search box of SearchCommunityA. The parsed JSON replaces searchResults, which
 * SearchResultAdapter reads for its rows and SearchResultItemClickListener reads for the tapped
 * entry. An empty parsed response or a network failure leaves the previous results and popup as
 * they were.
 */
package com.gartetix.mmf.ui.xiaoqu;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.gartetix.mmf.R;
import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.ResponseParser;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;

final class SearchKeywordCallback extends RequestCallBack<String>
{
  final SearchCommunityA activity;

  SearchKeywordCallback(SearchCommunityA activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onFailure(HttpException error, String msg)
  {
  }

  @Override
  public final void onSuccess(ResponseInfo<String> responseInfo)
  {
    String response = ResponseParser.parseResponse(responseInfo.result,  this.activity.context);
    if (!"".equals(response))
    {
      LogUtil.debug("llll", "SEARCH_BY_KEYWORD_COMMUNITY--" + response);
      if (this.activity.searchResults != null)
        this.activity.searchResults.clear();
      try
      {
        Type type = new SearchCommunityListToken(this).getType();
        Gson gson = new Gson();
        ArrayList results = gson.fromJson(response, type);
        this.activity.searchResults = results;
        // A new popup is built on every reply, and the field keeps only the newest one, so the
        // one shown for the previous reply is dismissed first.
        if (this.activity.suggestPopup != null)
          this.activity.suggestPopup.dismiss();
        View popupView = this.activity.inflater.inflate(R.layout.suggest_layout, null);
        this.activity.suggestListView = ((ListView)popupView.findViewById(R.id.suggest_list_view));
        this.activity.suggestListView.setAdapter(new SearchResultAdapter(this.activity));
        this.activity.suggestListView.setOnItemClickListener(new SearchResultItemClickListener(this));
        // Width -1 is ViewGroup.LayoutParams.MATCH_PARENT and the height is half the screen, for
        // example 960 on a screen 1920 pixels high.
        this.activity.suggestPopup = new PopupWindow(popupView, -1, this.activity.screenHeight / 2);
        // A background drawable together with outside-touchable true lets a tap outside the popup
        // dismiss it.
        Drawable background = this.activity.getResources().getDrawable(android.R.color.white);
        this.activity.suggestPopup.setBackgroundDrawable(background);
        this.activity.suggestPopup.setOutsideTouchable(true);
        this.activity.suggestPopup.setAnimationStyle(android.R.style.Animation_Dialog);
        this.activity.suggestPopup.update();
        // The drop-down is anchored to resultLayout with no offset, so it opens directly below it.
        this.activity.suggestPopup.showAsDropDown(this.activity.resultLayout, 0, 0);
        return;
      }
      catch (Exception e)
      {
        // A reply that fails to decode is only printed, and no popup is shown for it.
        e.printStackTrace();
      }
    }
    return;
  }
}
