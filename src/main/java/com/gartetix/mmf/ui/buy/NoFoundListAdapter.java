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

    NoFoundListAdapter(NoFoundActivity paramNoFoundActivity) {
        activity = paramNoFoundActivity;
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
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        SimpleHouse localSimpleHouse = (SimpleHouse) this.activity.houses.get(position);
        HouseViewHolder viewHolder;
        if (view == null) {
            viewHolder = new HouseViewHolder();
            // Rows are recycled. The holder stored in the view's tag avoids repeated findViewById
            // calls.
            view = LayoutInflater.from(this.activity.context).inflate(
                    2130903080, null);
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

        viewHolder.areaText.setText(CommonUtils.emptyIfNull(localSimpleHouse
                .getSquare()));
        viewHolder.communityText.setText(CommonUtils
                .emptyIfNull(localSimpleHouse.getCommunity_name()));
        viewHolder.communityTitleText.setText(CommonUtils
                .emptyIfNull(localSimpleHouse.getCommunity_name()));
        // Example: 3 chambers and 2 halls give "3室2厅".
        viewHolder.roomText.setText(String.valueOf(CommonUtils
                .emptyIfNull(localSimpleHouse.getChamber_num()))
                + "室"
                + CommonUtils.emptyIfNull(new StringBuilder(String
                .valueOf(localSimpleHouse.getHall_num())).append("厅")
                .toString()));
        // This is shown as "region-area". A missing part becomes empty, so you get "-area" for
        // example.
        viewHolder.regionText.setText(CommonUtils
                .emptyIfNull(localSimpleHouse.getRegion_name())
                + "-"
                + CommonUtils.emptyIfNull(localSimpleHouse.getArea_name()));
        viewHolder.priceText.setText(CommonUtils.emptyIfNull(localSimpleHouse
                .getMoney()));

        // This null check on the house comes after the house's getters have already been called
        // above.
        if ((localSimpleHouse == null)
                || (localSimpleHouse.getTitle() == null)
                || (localSimpleHouse.getTitle().length() <= 0)) {
           viewHolder.descriptionText.setText("");
        } else {
            // 标题中第一个空格之后的部分作为简短描述
            int i = localSimpleHouse.getTitle().indexOf(32);
            if (i == -1) {
                viewHolder.descriptionText.setText(localSimpleHouse.getTitle());
            } else {
                String str = localSimpleHouse.getTitle().substring(i);
                viewHolder.descriptionText.setText(str);
            }
        }

        // The image is loaded asynchronously into the recycled ImageView using the activity's
        // options.
        String str = localSimpleHouse.getImg_url();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(str, viewHolder.photo,
                ((NoFoundActivity) activity).imageOptions);

        return view;
    }
}
