/*
 * Fills a ListView with brief house rows, one per SimpleHouse, showing title, room line, listing
 * date, money and image. getView inflates house_summary_item only when no recycled view is given
 * and keeps the row's views in a HouseSummaryHolder set as the tag. It rewrites every field on
 * each call so a recycled row shows the current item.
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
import com.nostra13.universalimageloader.core.ImageLoader;
import com.gartetix.mmf.R;
import com.gartetix.mmf.pojo.SimpleHouse;

import java.util.ArrayList;

/**
 * 
 * 描述：(仅需要简要信息的房源列表的adapter)
 */
public final class HouseSummaryAdapter extends BaseAdapter {

	private ArrayList<SimpleHouse> houses;
	private Context context;
	LayoutInflater inflater;
	
	DisplayImageOptions options;

	public HouseSummaryAdapter(ArrayList<SimpleHouse> houses,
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

		// Ids equal positions and change when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final SimpleHouse house = houses.get(position);
		HouseSummaryHolder holder;
		if(convertView == null) {
			holder = new HouseSummaryHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.house_summary_item, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.community_title);
			holder.layoutView = (TextView) convertView.findViewById(R.id.community_layout);
			holder.dateView = (TextView) convertView.findViewById(R.id.my_collect_tvWeek);
			holder.priceView = (TextView)convertView.findViewById(R.id.community_floornum);
			holder.imageView = (ImageView) convertView.findViewById(R.id.imagelist_ivphoto);
			convertView.setTag(holder);
		} else{
			holder = (HouseSummaryHolder) convertView.getTag();
		}
		holder.titleView.setText(house.getTitle());
		// With 3, 2, 1 and 89 the room line reads 3室2厅1卫    89㎡.
		holder.layoutView.setText(new StringBuilder().append(house.getChamber_num()).append("室").append(house.getHall_num())
				.append("厅").append(house.getToilet_num()).append("卫    ").append(house.getSquare()).append("㎡")
				.toString());
		// Only the part of createTime before the first space is shown, in the view with id
		// my_collect_tvWeek; a value without a space is shown whole.
		holder.dateView.setText(new StringBuilder().append(house.getCreateTime().split(" ")[0]).toString());
		holder.priceView.setText(new StringBuilder().append(house.getMoney()).toString());
		
		
		// The image is requested again on each bind, so a reused row drops the old picture and
		// shows img_default until the new one loads.
		ImageLoader.getInstance().displayImage(house.getImg_url(), holder.imageView, options);
		
		
		return convertView;
	}

}
