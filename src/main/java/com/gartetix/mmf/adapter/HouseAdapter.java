/*
 * Fills a ListView with short house entries, one row per SimpleHouse. getView reuses a recycled
 * row through the HouseViewHolder stored in its tag, or inflates house_item and builds a new
 * holder. It then writes the title, a room-and-floor line, the square and money values, a row of
 * tag labels and the image. The tag labels are rebuilt from the house's comma-separated tags on
 * every call.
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
public final class HouseAdapter extends BaseAdapter {

	private ArrayList<SimpleHouse> houses;
	private Context context;
	LayoutInflater inflater;
	
	DisplayImageOptions options;

	public HouseAdapter(ArrayList<SimpleHouse> houses,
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
		HouseViewHolder holder;
		if(convertView == null) {
			holder = new HouseViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.house_item, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.community_title);
			holder.layoutView = (TextView) convertView.findViewById(R.id.community_layout);
			holder.tagsLayout = (LinearLayout)convertView.findViewById(R.id.community_features);
			holder.areaView = (TextView) convertView.findViewById(R.id.community_area);
			holder.priceView = (TextView)convertView.findViewById(R.id.community_floornum);
			holder.imageView = (ImageView) convertView.findViewById(R.id.imagelist_ivphoto);
			convertView.setTag(holder);
		} else{
			holder = (HouseViewHolder) convertView.getTag();
		}
		holder.titleView.setText(house.getTitle());
		// The layout line joins five fields, so chamber 3, hall 2, toilet 1 and floor 5 read
		// 3室2厅1卫    5楼.
		holder.layoutView.setText(new StringBuilder().append(house.getChamber_num()).append("室").append(house.getHall_num())
				.append("厅").append(house.getToilet_num()).append("卫    ").append(house.getFloor()).append("楼")
				.toString());
		// Square and money are shown as plain text; priceView is bound to the community_floornum
		// view.
		holder.areaView.setText(new StringBuilder().append(house.getSquare()).toString());
		holder.priceView.setText(new StringBuilder().append(house.getMoney()).toString());
		
		final String tags = house.getTags();
		// A recycled row still holds the previous item's tags, so the layout is emptied before new
		// ones are added.
		holder.tagsLayout.removeAllViews();
		if(tags != null && !"".equals(tags) && tags.length() > 0) {
			
			// Java's split drops trailing empty strings. Tags made only of commas, such as ",",
			// give an empty array and no labels, while "a,,b" gives an empty middle label.
			String[] tagItems = tags.split(",");
			int tagCount = tagItems.length;
			if(tagCount > 0) {
				for(int i = 0; i < tagCount; i++) {
					// tag styles cycle through four layouts
					TextView tagView = null;
					// With five tags the styles run 1, 2, 3, 4, 1.
					if(i % 4 == 0) {
						tagView =(TextView) inflater.inflate(R.layout.house_tag_item_1, null);
					} else if(i % 4 == 1){
						tagView =(TextView) inflater.inflate(R.layout.house_tag_item_2, null);
                    } else if(i % 4 == 2){
                    	tagView =(TextView) inflater.inflate(R.layout.house_tag_item_3, null);
                    } else {
                    	tagView =(TextView) inflater.inflate(R.layout.house_tag_item_4, null);
                    }
					// Only tags after the first get a left margin of 8 pixels, which spaces them
					// apart without indenting the first. The first tag is added with the layout's
					// default params.
					if(i != 0) {
						LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						lp.setMargins(8, 0, 0, 0);
						tagView.setLayoutParams(lp);
					}
					tagView.setText(new StringBuilder().append(tagItems[i]).toString());
					holder.tagsLayout.addView(tagView);
				}
			}
		}
		
		// The image is requested on every bind so a recycled row shows this house's picture, with
		// img_default until it loads.
		ImageLoader.getInstance().displayImage(house.getImg_url(), holder.imageView, options);
		
		
		return convertView;
	}

}
