/*
 * Adapts NoFoundActivity's houses list to rows of buy_house_item. Each row's views are looked up
 * once and kept in a HouseViewHolder tag, then refilled on every bind. A row shows the square, the
 * community name twice, the rooms, region and area, the price, a description cut from the title,
 * and a cover image loaded with the activity's imageOptions.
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

final class NoFoundListAdapter extends BaseAdapter {
    final NoFoundActivity activity;

    NoFoundListAdapter(NoFoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        return this.activity.houses.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.activity.houses.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Row ids are just positions, so they change whenever the list changes.
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        SimpleHouse house = this.activity.houses.get(position);
        HouseViewHolder viewHolder;
        // A recycled view already carries its holder as a tag; only a fresh inflation pays for the
        // eight findViewById calls.
        if (view == null) {
            viewHolder = new HouseViewHolder();
            view = LayoutInflater.from(this.activity.context).inflate(
                    R.layout.buy_house_item, null);
            viewHolder.areaText = ((TextView) view
                    .findViewById(R.id.home_Area));
            viewHolder.communityText = ((TextView) view
                    .findViewById(R.id.home_home));
            viewHolder.communityTitleText = ((TextView) view
                    .findViewById(R.id.home_title));
            viewHolder.roomText = ((TextView) view
                    .findViewById(R.id.home_room));
            viewHolder.regionText = ((TextView) view
                    .findViewById(R.id.home_home_area));
            viewHolder.priceText = ((TextView) view
                    .findViewById(R.id.home_price));
            viewHolder.descriptionText = ((TextView) view
                    .findViewById(R.id.home_details));
            viewHolder.photo = ((ImageView) view
                    .findViewById(R.id.home_bid_pic));
            view.setTag(viewHolder);
        } else {
            viewHolder = (HouseViewHolder) view.getTag();
        }

        viewHolder.areaText.setText(CommonUtils.emptyIfNull(house
                .getSquare()));
        // The community name fills both the name view and the title view.
        viewHolder.communityText.setText(CommonUtils
                .emptyIfNull(house.getCommunity_name()));
        viewHolder.communityTitleText.setText(CommonUtils
                .emptyIfNull(house.getCommunity_name()));
        // The chamber and hall counts are joined with their unit characters; for example 3 and 2
        // give "3室2厅".
        viewHolder.roomText.setText(String.valueOf(CommonUtils
                .emptyIfNull(house.getChamber_num()))
                + "室"
                + CommonUtils.emptyIfNull(new StringBuilder(String
                .valueOf(house.getHall_num())).append("厅")
                .toString()));
        // Region and area names are joined with a hyphen, so "A" and "B" give "A-B".
        viewHolder.regionText.setText(CommonUtils
                .emptyIfNull(house.getRegion_name())
                + "-"
                + CommonUtils.emptyIfNull(house.getArea_name()));
        viewHolder.priceText.setText(CommonUtils.emptyIfNull(house
                .getMoney()));

        // A missing or empty title clears the description, since a reused row may still hold an
        // older value.
        if ((house == null)
                || (house.getTitle() == null)
                || (house.getTitle().length() <= 0)) {
           viewHolder.descriptionText.setText("");
        } else {
            // 标题中第一个空格之后的部分作为简短描述
            int i = house.getTitle().indexOf(' ');
            if (i == -1) {
                viewHolder.descriptionText.setText(house.getTitle());
            } else {
                // substring keeps the space itself, so a title "AB CD EF" gives " CD EF"; a title
                // without a space is shown whole in the branch above.
                String description = house.getTitle().substring(i);
                viewHolder.descriptionText.setText(description);
            }
        }

        String imgUrl = house.getImg_url();
        // The shared ImageLoader instance loads the URL into this row's ImageView, using the
        // placeholder and caching set in imageOptions.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(imgUrl, viewHolder.photo,
                activity.imageOptions);

        return view;
    }
}
