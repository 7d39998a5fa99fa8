/*
 * Shows one image from a list as a full-size, tappable view, created through newInstance with its
 * URL, its position and the whole list. onCreateView loads the URL with the shared ImageLoader and
 * hands taps to ImageClickListener, which reads currentIndex and imageList from this fragment to
 * open the full viewer. The URL, index and list are saved in the state bundle and restored in
 * onCreate, so a fragment the system rebuilds has them before its view is made. onResume and
 * onPause mark the page start and end for analytics.
 */
package com.gartetix.mmf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.gartetix.mmf.baseui.BaseV4Fragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public final class ImageFragment extends BaseV4Fragment {

	private Context context;
	private String imageUrl = "";
	private DisplayImageOptions displayOptions;
	int currentIndex;
	List<String> imageList;

	/**
	 * Fields are set directly, not through arguments; onSaveInstanceState keeps them for a
	 * fragment the system recreates.
	 */
	public static ImageFragment newInstance(String imageUrl, Context context, int currentIndex, List<String> imageList) {
		final ImageFragment f = new ImageFragment();

		f.imageUrl = imageUrl;
		f.context = context;
		f.currentIndex = currentIndex;
		f.imageList = imageList;
		return f;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only a recreated fragment gets a saved bundle; a fresh one keeps the values newInstance
		// set.
		if (savedInstanceState != null) {
			imageUrl = savedInstanceState.getString("imageUrl");
			currentIndex = savedInstanceState.getInt("currentIndex");
			imageList = savedInstanceState.getStringArrayList("imageList");
		}
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {

		// Built from getActivity(): a recreated fragment has no context from newInstance.
		final ImageView imageView = new ImageView(getActivity());
		final ViewGroup.LayoutParams imageViewParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		imageView.setLayoutParams(imageViewParams);

		imageView.setAdjustViewBounds(true);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);

		// Images are cached in memory and on disk and decoded as RGB_565 at two bytes per pixel,
		// with img_default shown until the load finishes.
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.showImageOnLoading(R.drawable.img_default).bitmapConfig(Bitmap.Config.RGB_565)
				.build();

		ImageLoader.getInstance()
				.displayImage(imageUrl, imageView, displayOptions);

		imageView.setOnClickListener(new ImageClickListener(this));

		return imageView;
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ImageFragment");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("ImageFragment");
	}

	@Override
	public void onSaveInstanceState(final Bundle outState) {
		outState.putString("WORKAROUND_FOR_BUG_19917_KEY",
				"WORKAROUND_FOR_BUG_19917_VALUE");
		outState.putString("imageUrl", imageUrl);
		outState.putInt("currentIndex", currentIndex);
		// The list is copied into a new ArrayList because the bundle stores only that type,
		// whatever List was passed in.
		outState.putStringArrayList("imageList", new ArrayList<String>(imageList));
		super.onSaveInstanceState(outState);
	}
}
