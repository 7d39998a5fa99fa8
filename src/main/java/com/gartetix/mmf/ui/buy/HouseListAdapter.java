/*
 * Shows the activity's shared houses list in a list view, one row per house. Count, items and rows
 * all read that same list, so whoever changes it must then call notifyDataSetChanged, as the
 * keyword search callback does after appending a page. Rows are inflated once and then recycled,
 * with their child views cached in a view holder kept as the row's tag. Each row shows square,
 * community name, room and hall counts, a region-area location, price, a trimmed title and an
 * image loaded with the activity's shared display options.
 */
package com.gartetix.mmf.ui.buy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartetix.mmf.R;
import com.gartetix.mmf.pojo.SimpleHouse;
import com.gartetix.mmf.util.CommonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

final class HouseListAdapter extends BaseAdapter
{
  final FoundActivity activity;

   HouseListAdapter(FoundActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final int getCount()
  {
    return this.activity.houses.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.activity.houses.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    // The id is just the position, so ids do not stay tied to a house when the list changes.
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    SimpleHouse house = this.activity.houses.get(position);
    HouseListViewHolder holder;
    // Only a new row is inflated and searched for its child views; a recycled row gets its holder
    // back from the tag instead, which skips the lookups while scrolling.
    if (convertView == null)
    {
      holder = new HouseListViewHolder();
      convertView = LayoutInflater.from(this.activity.context).inflate(R.layout.buy_house_item, null);
      holder.areaView = ((TextView)convertView.findViewById(R.id.home_Area));
      holder.communityView = ((TextView)convertView.findViewById(R.id.home_home));
      holder.nameView = ((TextView)convertView.findViewById(R.id.home_title));
      holder.layoutView = ((TextView)convertView.findViewById(R.id.home_room));
      holder.locationView = ((TextView)convertView.findViewById(R.id.home_home_area));
      holder.priceView = ((TextView)convertView.findViewById(R.id.home_price));
      holder.titleView = ((TextView)convertView.findViewById(R.id.home_details));
      holder.imageView = ((ImageView)convertView.findViewById(R.id.home_bid_pic));
      convertView.setTag(holder);
    }
    else
    {
      holder = (HouseListViewHolder)convertView.getTag();
    }
    // Every field is written on each call, because a recycled row would otherwise keep text from
    // the house it showed before.
    holder.areaView.setText(CommonUtils.emptyIfNull(house.getSquare()));
    holder.communityView.setText(CommonUtils.emptyIfNull(house.getCommunity_name()));
    holder.nameView.setText(CommonUtils.emptyIfNull(house.getCommunity_name()));
    // Builds the room text, e.g. a chamber count of 3 and a hall count of 2 give 3室2厅.
    holder.layoutView.setText(CommonUtils.emptyIfNull(house.getChamber_num()) + "室" + CommonUtils.emptyIfNull(new StringBuilder(String.valueOf(house.getHall_num())).append("厅").toString()));
    // Region and area names are joined with a dash, e.g. region X and area Y give X-Y.
    holder.locationView.setText(CommonUtils.emptyIfNull(house.getRegion_name()) + "-" + CommonUtils.emptyIfNull(house.getArea_name()));
    holder.priceView.setText(CommonUtils.emptyIfNull(house.getMoney()));
    if ((house != null) && (house.getTitle() != null) && (house.getTitle().length() > 0))
    {
      // show the title from its first space on, or the whole title if it has none
      int i = house.getTitle().indexOf(' ');
      // With no space the title is shown whole, e.g. "ABC" stays "ABC".
      if (i == -1) {
        holder.titleView.setText(house.getTitle());
      } else {
        // The substring starts at the space itself, so "ABC DEF" shows as " DEF".
        holder.titleView.setText(house.getTitle().substring(i));
      }
    }
    else
    {
      // Clearing the title matters for recycled rows, which would otherwise keep the previous
      // house's title.
      holder.titleView.setText("");
    }
    String imgUrl = house.getImg_url();
    // The image URL goes to the shared ImageLoader instance, which fills this row's image view
    // using the activity's display options.
    ImageLoader.getInstance().displayImage(imgUrl, holder.imageView, this.activity.imageOptions);
    return convertView;
  }
}
