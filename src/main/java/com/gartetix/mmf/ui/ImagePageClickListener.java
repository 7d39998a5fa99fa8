/*
 * Click listener that ImageShowPagerAdapter sets on every page image; a tap on any page closes the
 * whole ImageShowActivity.
 */
package com.gartetix.mmf.ui;

import android.view.View;

final class ImagePageClickListener implements  View.OnClickListener{
	final ImageShowPagerAdapter pagerAdapter;
	int position;
	public ImagePageClickListener(ImageShowPagerAdapter pagerAdapter, int position){
		this.pagerAdapter = pagerAdapter;
		this.position = position;
	}
			@Override
			public void onClick(View v) {
				pagerAdapter.activity.finish();
				
			}
		}
