/*
 * List adapter for the search popup that reads SearchCommunityA.searchResults on every call, so
 * its rows follow whatever list the field holds at that moment. getView inflates a new
 * suggest_item row each time and fills in the community name; item ids are simply the positions.
 */
package com.gartetix.mmf.ui.xiaoqu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gartetix.mmf.R;

final class SearchResultAdapter extends BaseAdapter
{
  final SearchCommunityA activity;

  SearchResultAdapter(SearchCommunityA activity)
  {
    this.activity = activity;
  }

  @Override
  public final int getCount()
  {
    return this.activity.searchResults.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.activity.searchResults.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    View itemView = this.activity.inflater.inflate(R.layout.suggest_item, null);
    ((TextView)itemView.findViewById(R.id.suggest_community_name)).setText(this.activity.searchResults.get(position).getMingcheng());
    return itemView;
  }
}
