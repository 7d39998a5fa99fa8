/*
 * Shows SimpleHouse records as house_list_item rows. Each row shows the title, a room and floor
 * line, area, price, a status badge, tag chips and a remote image. Recycled rows are reused
 * through a HouseListHolder kept as the row's tag, and every call to getView sets all row fields
 * again. Images come from the Universal Image Loader singleton, using one options object built
 * once in the constructor.
 */
package com.gartetix.mmf.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.gartetix.mmf.R;
import com.gartetix.mmf.pojo.SimpleHouse;

import java.util.ArrayList;

/**
 * @description 房源列表适配器，带标签和状态
 */
public final class HouseListAdapter extends BaseAdapter {

    private Context         context;
    /**
     * Held by reference, so the caller's later changes to this list appear after
     * notifyDataSetChanged.
     */
    private ArrayList<SimpleHouse> houses;
    LayoutInflater          inflater;

    DisplayImageOptions     imageOptions;

    public HouseListAdapter (ArrayList<SimpleHouse> houses, Context context) {
        this.houses = houses;
        this.context = context;
        inflater = LayoutInflater.from(context);

        // Images are cached in memory and on disk, with a placeholder shown while loading; RGB_565
        // uses half the memory of ARGB_8888 and drops alpha.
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
        // The position is returned as the id, so ids are not stable across data changes.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        HouseListHolder holder;

        SimpleHouse house = houses.get(position);
        if (convertView == null) {

            holder = new HouseListHolder();

            // With no parent, the root element's layout attributes are dropped.
            convertView = LayoutInflater.from(context).inflate(R.layout.house_list_item, null);

            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.roomView = (TextView) convertView.findViewById(R.id.house_type);
            holder.tagsLayout = (LinearLayout) convertView.findViewById(R.id.house_tags);
            holder.areaView = (TextView) convertView.findViewById(R.id.area);
            holder.priceView = (TextView) convertView.findViewById(R.id.money);
            holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
            holder.statusView = (ImageView) convertView.findViewById(R.id.houseStatus);
            convertView.setTag(holder);
        }
        else {
            holder = (HouseListHolder) convertView.getTag();
        }

        // we assign the object's fields to the views
        holder.titleView.setText(house.getTitle());

        // For 3 chambers, 2 halls, 1 toilet and floor 5, the text is "3室2厅1卫    5楼".
        holder.roomView.setText(house.getChamber_num() + "室" + house.getHall_num() + "厅" + house.getToilet_num() + "卫    "
                + house.getFloor()
                + "楼");
        holder.areaView.setText(house.getSquare() + "");
        holder.priceView.setText(house.getMoney() + "");

        // Status "1" hides the badge and "0" shows it; any other value leaves the visibility the
        // recycled row already had.
        if ("1".equals(house.getStatus())) {
            holder.statusView.setVisibility(View.GONE);
        }

        if ("0".equals(house.getStatus())) {
            holder.statusView.setVisibility(View.VISIBLE);
        }

        // Clears chips added for the previous item shown in this recycled row.
        holder.tagsLayout.removeAllViews();
        String tags = house.getTags();
        if (tags != null && !"".equals(tags) && tags.length() > 0) {
            String[] tagArray = tags.split(",");

            // This check matters for input such as ",": split drops trailing empties and returns a
            // zero-length array.
            if (tagArray.length > 0) {
                for (int tagIndex = 0; tagIndex < tagArray.length; tagIndex++) {
                    TextView tagView;

                    // The chip style cycles through four layouts by index, so the fifth tag reuses
                    // the first style.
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

        // ImageLoader must be initialised before this runs.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(house.getImg_url(), holder.imageView, imageOptions);

        return convertView;
    }
}
