/*
 * ViewPager adapter for three loan pages: it returns fragments held in fields of the activity,
 * creating each one on first request and reusing it afterwards. The page count and page titles
 * both come from the titles array.
 */
package com.gartetix.mmf.taxandloan;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.gartetix.mmf.baseui.BaseV4Fragment;

public final class LoanPagerAdapter extends FragmentPagerAdapter {
    final LoanActivity activity;
    String[] titles;

    public LoanPagerAdapter(LoanActivity activity, FragmentManager fm, String[] titles) {
        super(fm);
        this.activity = activity;
        this.titles = titles;
    }

    @Override
    public final int getCount() {
        return this.titles.length;
    }

    @Override
    public final Fragment getItem(int position) {
        BaseV4Fragment fragment = null;
        // Positions 0, 1 and 2 give the commercial, provident and combined fragments; any other
        // position returns null, so a titles array longer than three yields null pages.
        switch (position) {
            case 0:
                if (activity.commercialFragment == null) {
                    activity.commercialFragment = new LoanFragmentOneImpl();
                }
                fragment = activity.commercialFragment;
                break;
            case 1:
                if (activity.providentFragment == null) {
                    // Position 1 uses LoanCalcFragmentViews, the subclass that binds the views of
                    // LoanCalcFragment.
                    activity.providentFragment = new LoanCalcFragmentViews();
                }
                fragment = activity.providentFragment;
                break;
            case 2:
                if (activity.combinedFragment == null) {
                    activity.combinedFragment = new LoanFragmentThree_();
                }
                fragment = activity.combinedFragment;
                break;
        }
        return fragment;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // Throws ArrayIndexOutOfBoundsException for a position outside titles.
        return this.titles[position];
    }
}
