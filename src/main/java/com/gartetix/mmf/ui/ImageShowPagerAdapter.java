/*
 * Feeds ImageShowActivity's ViewPager from two parallel lists on the activity. imageUrls gives the
 * count and the image sources. pageViews holds one prebuilt ImageView per position, which is
 * added, loaded and removed in place. pageViews must therefore be at least as long as imageUrls.
 */
package com.gartetix.mmf.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * ViewPage适配器，ImageView作为Pager
 * 
 */
final class ImageShowPagerAdapter extends PagerAdapter{

		final ImageShowActivity activity;
		
		ImageShowPagerAdapter(ImageShowActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public int getCount() {
			return activity.imageUrls.size();
		}

		@Override
		public Object instantiateItem(ViewGroup view, int position) {
			view.addView(activity.pageViews.get(position));
			//点击退出该图设计
			ImageView iv = activity.pageViews.get(position);
			iv.setOnClickListener(new ImagePageClickListener(this, position));
			String imageUrl;
			if(activity.imageUrls.get(position).contains("://")){
				imageUrl = activity.imageUrls.get(position);
			}else{
				imageUrl = "file://"+activity.imageUrls.get(position);
			}
			//异步加载图片
	         ImageLoader.getInstance().displayImage(imageUrl,  iv, activity.displayOptions);
	        return activity.pageViews.get(position);
		}

		/**
		 * 判断是否由对象生成界面
		 */
		@Override
		public boolean isViewFromObject(View curView, Object obj) {
			return curView == obj;
		}

		@Override
		public void destroyItem(ViewGroup view, int position, Object obj) {
			view.removeView(activity.pageViews.get(position));
		}
	}
