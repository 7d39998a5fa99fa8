/*
 * Fills a ListView with short community entries, one row per SimpleCommunity in the list given to
 * the constructor. getView inflates community_item only when no recycled view is offered and keeps
 * the row's views in a CommunityHolder set as the view's tag. On every call it rewrites all texts
 * and the thumbnail from the item at that position. The constructor keeps a reference to the list,
 * so changes to it appear after notifyDataSetChanged.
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
import com.gartetix.mmf.pojo.SimpleCommunity;

import java.util.ArrayList;

/**
 * 
 * 描述：(仅需要简要信息的楼盘列表的adapter)
 */
public final class CommunityAdapter extends BaseAdapter {

	private ArrayList<SimpleCommunity> communities;
	private Context context;
	LayoutInflater inflater;
	
	DisplayImageOptions options;

	public CommunityAdapter(ArrayList<SimpleCommunity> communities,
			Context context) {
		super();
		this.communities = communities;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		
		// One options object serves every row: memory and disk caching, img_default while loading
		// and RGB_565 decoding.
		options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.showImageOnLoading(R.drawable.img_default).bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}

	@Override
	public int getCount() {

		return communities.size();
	}

	@Override
	public Object getItem(int position) {

		return communities.get(position);
	}

	@Override
	public long getItemId(int position) {

		// Ids are just positions, so they are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final SimpleCommunity community = communities.get(position);
		CommunityHolder holder;
		if(convertView == null) {
			holder = new CommunityHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.community_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_community_name);
			holder.areaView = (TextView) convertView.findViewById(R.id.percent28size);
			holder.priceView = (TextView)convertView.findViewById(R.id.percent48size);
			holder.thumbView = (ImageView) convertView.findViewById(R.id.imagelist_ivphoto);
			holder.houseCountView = (TextView) convertView.findViewById(R.id.percent72size);
			convertView.setTag(holder);
		} else{
			holder = (CommunityHolder) convertView.getTag();
		}
		holder.nameView.setText(community.getMingcheng());
		// The area text joins two fields with a dash, so quyu A and jiequ B give "A-B". The count
		// line wraps house_num, so 5 shows 共有5套二手房在售.
		holder.areaView.setText(community.getQuyu() + "-" + community.getJiequ());
		holder.houseCountView.setText("共有" + community.getHouse_num() + "套二手房在售");
		holder.priceView.setText(community.getJunjia() + "元/平");
		
		ImageLoader.getInstance().displayImage(community.getThumb_image(), holder.thumbView, options);
		
		
		return convertView;
	}

}
