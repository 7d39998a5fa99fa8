/*
 * Fragment that shows one fixed drawable, test3, as the background of the img view in
 * fragment_fir, and reports its visibility to Umeng analytics. onResume and onPause bracket the
 * page-time measurement under the name "FirstFragment", so the start and end calls must stay
 * paired.
 */
package com.gartetix.mmf.ui.xiaoqu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gartetix.mmf.R;
import com.gartetix.mmf.baseui.BaseV4Fragment;
import com.umeng.analytics.MobclickAgent;

public final class ImageFragment extends BaseV4Fragment {
	
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater
                .inflate(R.layout.fragment_fir, null);

        ImageView gallery = (ImageView) rootView
                .findViewById(R.id.img);
        gallery.setBackgroundResource(R.drawable.test3);
        return rootView;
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
