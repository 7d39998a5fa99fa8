/*
 * Page fragment that inflates the fragment_first layout and reports itself to Umeng analytics as
 * page "FirstFragment" from onResume to onPause.
 */
package com.gartetix.mmf.baseui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.gartetix.mmf.R;
import com.umeng.analytics.MobclickAgent;

public final class FirstFragment extends BaseV4Fragment{
	
	
    @Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With a null root, the layout's own layout_ attributes are not resolved against
		// container.
		View view = inflater.inflate(R.layout.fragment_first, null);
		view.findViewById(R.id.offonline);
		return view;
	}

	@Override
	public final void onResume() {
		super.onResume();
        MobclickAgent.onPageStart("FirstFragment");
	}
	

	@Override
	public final void onPause() {
		super.onPause();
        MobclickAgent.onPageEnd("FirstFragment");
	}
}
