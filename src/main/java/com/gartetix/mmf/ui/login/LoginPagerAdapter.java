/*
 * Pager adapter for the login screen with one page per title. Page 0 is a password login fragment
 * and page 1 a phone-code login fragment. Each is created once on first request and cached on the
 * activity, so later calls return the same instance. The activity's action is passed in as the
 * fragment's source page.
 */
package com.gartetix.mmf.ui.login;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public final class LoginPagerAdapter extends FragmentPagerAdapter {
	final LoginActivity activity;
	String[] titles;
	
	public LoginPagerAdapter(LoginActivity activity,FragmentManager fm,String[] titles) {
		super(fm);
		this.activity = activity;
		this.titles=titles;
	}

    //PagerAdapter
    @Override
    public int getCount() {
        // The count follows titles, but getItem only builds fragments for positions 0 and 1; any
        // further position gets null.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    //FragmentPagerAdapter
    @Override
    public Fragment getItem(int position) {
        switch(position) {
        case 0: 
            if(activity.passwordLoginFragment==null) {
            	activity.passwordLoginFragment = new LoginFragmentWithViews();
            	activity.passwordLoginFragment.setSource(activity.action);
            }
            return activity.passwordLoginFragment;
        case 1:
            if(activity.codeLoginFragment==null) {
            	activity.codeLoginFragment = new PhoneLoginFragmentViews();
            	activity.codeLoginFragment.setFromPage(activity.action);
            }
            return activity.codeLoginFragment;
        default:
        	return null;
        }
    }
}
