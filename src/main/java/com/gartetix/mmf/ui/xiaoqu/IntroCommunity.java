/*
 * ViewPager screen of intro pages; the subclass fills fragments and sets pagerAdapter once the
 * layout exists, and initPage from the base activity does nothing here.
 */
package com.gartetix.mmf.ui.xiaoqu;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.gartetix.mmf.R;
import com.gartetix.mmf.baseui.BaseFragmentActivity;

import java.util.ArrayList;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_community_intro)
public class IntroCommunity extends BaseFragmentActivity {

	@ViewById(R.id.container)
	ViewPager viewPager;
	FragmentPagerAdapter pagerAdapter;
	ArrayList<Fragment> fragments = new ArrayList<Fragment>();

	@Override
	protected final void initPage() {

	}

}
