/*
 * Maps a checked radio button to a tab by scanning tabButtonIds for the checked id. With ids {a,
 * b, c} and b checked, showTab(1) runs; an id that is not in the list does nothing.
 */
package com.gartetix.mmf;

import android.widget.RadioGroup;

final class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final MainActivity activity;

    TabCheckedListener(MainActivity activity)
    {
        this.activity = activity;
    }
    public final void onCheckedChanged(RadioGroup group, int checkedId)
    {
        for (int tabIndex = 0; tabIndex < activity.tabButtonIds.length; tabIndex++)
        {
            if (activity.tabButtonIds[tabIndex] != checkedId)
            {
                continue;
            }
            activity.showTab(tabIndex);
            break;
        }

    }
}
