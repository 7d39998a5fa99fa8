/*
 * Shows a list of AdminHouse records as ListView rows built from admin_house_list_item. Each row
 * shows the title, type and floor, area, price, an extra text line, a row of tag chips and a
 * remote image. getView reuses recycled rows through an AdminHouseHolder kept as the row's tag, so
 * the view lookups run once per inflated row. The status passed to the constructor is fixed for
 * the adapter's life and sets the extra text colour of every row.
 */
package com.gartetix.mmf.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.gartetix.mmf.R;
import com.gartetix.mmf.pojo.AdminHouse;

import java.util.ArrayList;

public final class AdminHouseAdapter extends BaseAdapter {

    private Context              context;
    /**
     * Held by reference, not copied, so the caller's later changes to this list appear after
     * notifyDataSetChanged.
     */
    private ArrayList<AdminHouse> houses;
    LayoutInflater               inflater;
    private String               status;

    DisplayImageOptions          imageOptions;

    public AdminHouseAdapter (ArrayList<AdminHouse> houses, Context context, String status) {
        this.status = status;
        this.houses = houses;
        this.context = context;
        inflater = LayoutInflater.from(context);

        // Built once and shared by every row: cached in memory and on disk, card_img_preview shown
        // while loading, and decoded as RGB_565, which uses two bytes per pixel instead of four
        // and has no alpha.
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
        // The position serves as the id, so ids shift when the list is reordered or changed.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        AdminHouseHolder holder;

        AdminHouse house = houses.get(position);
        if (convertView == null) {

            holder = new AdminHouseHolder();

            // With no parent, the layout attributes on the row's root element are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.admin_house_list_item, null);

            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.typeView = (TextView) convertView.findViewById(R.id.house_type);
            holder.tagsLayout = (LinearLayout) convertView.findViewById(R.id.house_tags);
            holder.areaView = (TextView) convertView.findViewById(R.id.area);
            holder.priceView = (TextView) convertView.findViewById(R.id.money);
            holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
            holder.extraView = (TextView) convertView.findViewById(R.id.extra);
            convertView.setTag(holder);
        }
        else {
            holder = (AdminHouseHolder) convertView.getTag();
        }

        // we assign the object's fields to the views
        holder.titleView.setText(house.getTitle());
        holder.typeView.setText(house.getHouse_type() + " " + house.getFloor());
        // Appending "" selects the CharSequence overload of setText; if the getter returns an int,
        // setText(int) would treat it as a string resource id.
        holder.areaView.setText(house.getSquare() + "");
        holder.priceView.setText(house.getMoney() + "");
        holder.extraView.setText(house.getString() + "");

        // The colour is never set back, which stays consistent across recycled rows only because
        // status is the same for every row; other statuses keep the layout's colour.
        if ("2".equals(status) || "1".equals(status)) {
            holder.extraView.setTextColor(Color.parseColor("#E6423B"));
        }

        // Removes chips left over from the item this recycled row showed before.
        holder.tagsLayout.removeAllViews();
        String tags = house.getTag();
        // A value made only of commas, such as ",,", splits to an empty array because split drops
        // trailing empty strings, so no chips are added.
        if (tags != null && !"".equals(tags) && tags.length() > 0) {
            String[] tagArray = tags.split(",");

            if (tagArray.length > 0) {
                for (int tagIndex = 0; tagIndex < tagArray.length; tagIndex++) {
                    TextView tagView;

                    // The chip style repeats every four tags, so five tags use styles 1, 2, 3, 4,
                    // 1.
                    if (tagIndex % 4 == 0) {
                        tagView = (TextView) inflater.inflate(R.layout.house_tag_item_1, null);
                    }
                    else {
                        if (tagIndex % 4 == 1) {
                            tagView = (TextView) inflater.inflate(R.layout.house_tag_item_2, null);
                        }
                        else {
                            if (tagIndex % 4 == 2) {
                                tagView = (TextView) inflater.inflate(R.layout.house_tag_item_3, null);
                            }
                            else {
                                tagView = (TextView) inflater.inflate(R.layout.house_tag_item_4, null);
                            }
                        }
                    }

                    // Every tag but the first gets a left margin of 8 pixels.
                    if (tagIndex != 0) {
                        LinearLayout.LayoutParams lay = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        lay.setMargins(8, 0, 0, 0);
                        tagView.setLayoutParams(lay);
                    }
                    // An empty middle entry, as in "a,,b", still produces an empty chip.
                    tagView.setText(tagArray[tagIndex] + "");

                    holder.tagsLayout.addView(tagView);
                }
            }
        }

        // ImageLoader must be initialised before the first row is drawn.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(house.getImg_url(), holder.imageView, imageOptions);

        return convertView;
    }
}
