/*
 * Page fragment that shows the same fragment_first layout as FirstFragment but reports itself to
 * Umeng analytics as "FirstFragment3" from onResume to onPause.
 */
package com.gartetix.mmf.baseui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.gartetix.mmf.R;
import com.umeng.analytics.MobclickAgent;

public final class ThirdFragment extends BaseV4Fragment {
	

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_first, null);
		view.findViewById(R.id.offonline);
		return view;
	}

	@Override
	public final void onResume() {
		super.onResume();
        // Starts the page span that onPause closes under the same name; a name change must be made
        // in both places.
        MobclickAgent.onPageStart("FirstFragment3");
	}
	

	@Override
	public final void onPause() {
		super.onPause();
        MobclickAgent.onPageEnd("FirstFragment3");
	}
}
