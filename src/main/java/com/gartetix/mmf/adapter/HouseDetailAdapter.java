/*
 * Fills a ListView with house rows that add a listing date and a clickable tag area, one row per
 * SimpleHouse. getView reuses a recycled row through the HouseDetailHolder in its tag, or inflates
 * house_detail_item. It then writes the title, room line, money, date and image, and attaches a
 * new HouseTagsClickListener for the row's house.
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
import com.nostra13.universalimageloader.core.ImageLoader;
import com.gartetix.mmf.R;
import com.gartetix.mmf.pojo.SimpleHouse;

import java.util.ArrayList;

/**
 * 
 * 描述：(仅需要简要信息的房源列表的adapter)
 */
public final class HouseDetailAdapter extends BaseAdapter {

	private ArrayList<SimpleHouse> houses;
	
	Context context;
	LayoutInflater inflater;
	
	DisplayImageOptions options;

	public HouseDetailAdapter(ArrayList<SimpleHouse> houses,
			Context context) {
		super();
		this.houses = houses;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		
		options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.showImageOnLoading(R.drawable.img_default).bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}

	@Override
	public int getCount() {

		return houses.size();
	}

	@Override
	public Object getItem(int position) {

		return houses.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final SimpleHouse house = houses.get(position);
		HouseDetailHolder holder;
		if(convertView == null) {
			holder = new HouseDetailHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.house_detail_item, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.community_title);
			holder.layoutView = (TextView) convertView.findViewById(R.id.community_layout);
			holder.featuresLayout = (LinearLayout)convertView.findViewById(R.id.community_features);
			holder.areaView = (TextView) convertView.findViewById(R.id.community_area);
			holder.priceView = (TextView)convertView.findViewById(R.id.community_floornum);
			holder.imageView = (ImageView) convertView.findViewById(R.id.imagelist_ivphoto);
			holder.tagsLayout = (LinearLayout)convertView.findViewById(R.id.layout_tags);
			holder.dateView = (TextView) convertView.findViewById(R.id.community_date);
			convertView.setTag(holder);
		} else{
			holder = (HouseDetailHolder) convertView.getTag();
		}
		holder.titleView.setText(house.getTitle());
		// Here the room line ends with the square value, so 3, 2, 1 and 89 read 3室2厅1卫    89㎡.
		holder.layoutView.setText(new StringBuilder().append(house.getChamber_num()).append("室").append(house.getHall_num())
				.append("厅").append(house.getToilet_num()).append("卫    ").append(house.getSquare()).append("㎡")
				.toString());
		holder.priceView.setText(new StringBuilder().append(house.getMoney()).toString());
		// The date is the text of createTime before its first space; a value with no space is
		// shown whole.
		holder.dateView.setText(house.getCreateTime().split(" ")[0]);
		// A new listener on each bind replaces the one set for the row's earlier item, so a
		// recycled row acts on the house it now shows.
		holder.tagsLayout.setOnClickListener(new HouseTagsClickListener(this,house));
		
		// Image requests use the shared options: cached in memory and on disk, img_default while
		// loading, RGB_565 decoding.
		ImageLoader.getInstance().displayImage(house.getImg_url(), holder.imageView, options);
		
		return convertView;
	}

}
