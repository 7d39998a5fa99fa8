/*
 * Binds MyCustomActivity's items list to a list view, one my_custom_item row per entry. Rows are
 * recycled through a MyCustomViewHolder kept in the view's tag. Each bind sets a fresh
 * MyCustomItemClickListener on the row's click area, so a tap acts on the entry now shown there.
 */
package com.gartetix.mmf.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartetix.mmf.R;
import com.gartetix.mmf.pojo.MyCustom;

/**
 * 
 * 我的意向房源适配器
 */
final class MyCustomAdapter extends BaseAdapter {
			final MyCustomActivity activity;
			MyCustomAdapter(MyCustomActivity activity){
				this.activity = activity;
			}

			@Override
			public int getCount() {
				return activity.items.size();
			}

			@Override
			public Object getItem(int position) {
				return activity.items.get(position);
			}

			@Override
			public long getItemId(int position) {
				// The position doubles as the id, so ids shift whenever items changes.
				return position;
			}

			/**
			 * 重写该方法来实现自己的布局
			 */
			public View getView(int position, View convertView,
					ViewGroup parent) {
				MyCustomViewHolder viewHolder;
				final MyCustom custom = activity.items.get(position);
				// Only a new row is inflated and searched for its views; a recycled row reuses the
				// holder stored in its tag by this branch.
				if (convertView == null) {
					viewHolder = new MyCustomViewHolder();
					convertView = LayoutInflater.from(activity.context)
							.inflate(R.layout.my_custom_item, null);

					viewHolder.weixinText = (TextView) convertView.findViewById(R.id.weixinText);
					viewHolder.infoText = (TextView) convertView.findViewById(R.id.infoText);
					viewHolder.clickArea = (LinearLayout) convertView.findViewById(R.id.clickArea);
					
					convertView.setTag(viewHolder);
				} else {
					viewHolder = (MyCustomViewHolder) convertView.getTag();
				}
				viewHolder.weixinText.setText(""+custom.getWeixin());
				//定制条件信息
				String info = custom.getRegion_name()+"-"+
						custom.getArea_name()+"周边    "+
						custom.getMin_price()+"-"+
						custom.getMax_price()+"万    "+
						custom.getType()+"室"+
						custom.getHall_num()+"厅"+
						custom.getToilet_num()+"卫    "+
						custom.getMin_floor()+"-"+
						custom.getMax_floor()+"层";
				viewHolder.infoText.setText(info);
				viewHolder.clickArea.setOnClickListener(new MyCustomItemClickListener(this, custom));
			return convertView;
				}

			
		}
