/*
 * Shows SimpleHouse records as add_house_card_item cards: title, room and area line, date, price
 * and a remote image. Cards are recycled through a SimpleHouseCardHolder kept as the row's tag. It
 * reads the date from getCreateTime, while SimpleHouseAdapter reads getCreate_time. One options
 * object for the Universal Image Loader is shared by all cards.
 */
package com.gartetix.mmf.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.gartetix.mmf.R;
import com.gartetix.mmf.pojo.SimpleHouse;

import java.util.ArrayList;

/**
 * @description 房屋卡片列表适配器
 */
public final class SimpleHouseCardAdapter extends BaseAdapter {

    private Context                context;
    /**
     * The list is held by reference, not copied.
     */
    private ArrayList<SimpleHouse> houses;
    LayoutInflater                 inflater;

    DisplayImageOptions            imageOptions;

    public SimpleHouseCardAdapter (ArrayList<SimpleHouse> houses, Context context) {
        this.houses = houses;
        this.context = context;
        inflater = LayoutInflater.from(context);

        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(R.drawable.card_img_preview)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    public int getCount() {
        return houses.size();
    }

    public Object getItem(int position) {
        return houses.get(position);
    }

    public long getItemId(int position) {
        // Position doubles as the id, so ids change when the list changes.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        SimpleHouseCardHolder holder;

        SimpleHouse house = houses.get(position);
        if (convertView == null) {

            holder = new SimpleHouseCardHolder();

            // Inflated without a parent, so the root's layout attributes are ignored.
            convertView = LayoutInflater.from(context).inflate(R.layout.add_house_card_item, null);

            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.roomView = (TextView) convertView.findViewById(R.id.house_type);
            holder.dateView = (TextView) convertView.findViewById(R.id.date);
            holder.priceView = (TextView) convertView.findViewById(R.id.money);
            holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
            convertView.setTag(holder);
        }
        else {
            holder = (SimpleHouseCardHolder) convertView.getTag();
        }

        holder.titleView.setText(house.getTitle());

        // Chambers 2, halls 1, toilets 1 and area 89 give "2室1厅1卫    89㎡".
        holder.roomView.setText(house.getChamber_num() + "室" + house.getHall_num() + "厅" + house.getToilet_num() + "卫    "
                + house.getSquare() + "㎡");
        // Only the part before the first space is shown, so "x y" becomes "x"; a null from
        // getCreateTime would throw.
        holder.dateView.setText(house.getCreateTime().split(" ")[0] + "");
        holder.priceView.setText(house.getMoney() + "");

        // ImageLoader needs initialising before this call.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(house.getImg_url(), holder.imageView, imageOptions);
        return convertView;
    }
}
