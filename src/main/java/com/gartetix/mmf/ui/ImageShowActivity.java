/*
 * Full-screen image viewer built in code: a black FrameLayout holds a ViewPager and a page counter
 * centred at the bottom. onCreate reads the URL list and start position from the intent, creates
 * one ImageView per URL in pageViews, and hands this activity to the pager adapter and page-change
 * listener, so they can read imageUrls, pageViews, displayOptions and pageIndicator.
 */
package com.gartetix.mmf.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartetix.mmf.R;
import com.gartetix.mmf.baseui.BaseTitleActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 全屏查看图片, 左右滑动切换 (extras: showdata 图片地址列表, current 当前位置)
 */
public class ImageShowActivity extends BaseTitleActivity {

	List<String> imageUrls;

	List<ImageView> pageViews = new ArrayList<ImageView>();

	int count;

	TextView pageIndicator;

	DisplayImageOptions displayOptions;

	ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageUrls = getIntent().getStringArrayListExtra("showdata");
		// A missing showdata extra becomes an empty list, so count is 0 and no pages are created.
		if (imageUrls == null) {
			imageUrls = new ArrayList<String>();
		}
		int current = getIntent().getIntExtra("current", 0);
		count = imageUrls.size();
		// RGB_565 stores two bytes per pixel instead of four, halving bitmap memory; images are
		// cached in memory and on disk.
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.showImageOnLoading(R.drawable.img_default).bitmapConfig(Bitmap.Config.RGB_565).build();

		FrameLayout root = new FrameLayout(this);
		root.setBackgroundColor(Color.BLACK);
		root.setOnClickListener(new ImageShowClickListener(this));
		for (int i = 0; i < count; i++) {
			ImageView imageView = new ImageView(this);
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			pageViews.add(imageView);
		}
		viewPager = new ViewPager(this);
		viewPager.setAdapter(new ImageShowPagerAdapter(this));
		viewPager.setOnPageChangeListener(new ImageShowPageChangeListener(this));
		root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		pageIndicator = new TextView(this);
		pageIndicator.setTextColor(Color.WHITE);
		pageIndicator.setPadding(0, 0, 0, 40);
		root.addView(pageIndicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		setContentView(root);

		// Called after the adapter is attached. The counter is 1-based, so current 2 with 5 images
		// shows 3/5.
		viewPager.setCurrentItem(current);
		pageIndicator.setText((current + 1) + "/" + count);
	}
}
