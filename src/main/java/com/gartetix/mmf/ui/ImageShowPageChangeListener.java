/*
 * Keeps the page indicator text of ImageShowActivity in step with the ViewPager; page selection is
 * the only event handled.
 */
package com.gartetix.mmf.ui;

import android.support.v4.view.ViewPager;

/**
 * 覆盖ViewPager的回调
 * 
 */
final class ImageShowPageChangeListener implements ViewPager.OnPageChangeListener{
		final ImageShowActivity activity;
		
		ImageShowPageChangeListener(ImageShowActivity activity){
			this.activity = activity;
		}
		
		@Override
		public void onPageSelected(int page) {
			//显示当前页数
			activity.pageIndicator.setText((page+1)+"/"+activity.count);
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			
		}
		
		@Override
		public void onPageScrolled(int currentPageIndex, float positionOffset, int positionOffsetPixels) {
			
		}
	}
