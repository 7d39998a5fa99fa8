/*
 * Fragment built from fragment_sec whose btn_fir button starts the community search through
 * SearchEntryClickListener. It reports page start and end to Umeng analytics under "FirstFragment"
 * in onResume and onPause, and those two calls must stay paired.
 */
package com.gartetix.mmf.ui.xiaoqu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.gartetix.mmf.R;
import com.gartetix.mmf.baseui.BaseV4Fragment;
import com.umeng.analytics.MobclickAgent;

public final class SearchEntryFragment extends BaseV4Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater
                .inflate(R.layout.fragment_sec, null);
        Button btn = (Button) rootView.findViewById(R.id.btn_fir);
        // The fragment itself is passed so the listener can call getActivity at click time.
        btn.setOnClickListener(new SearchEntryClickListener(SearchEntryFragment.this));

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
