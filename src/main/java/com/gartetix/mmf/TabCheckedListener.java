package com.gartetix.mmf;

import android.widget.RadioGroup;

/**
 * Maps the checked radio button id to its tab index in tabButtonIds.
 */
final class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final MainActivity activity;

    TabCheckedListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }
    public final void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        // An id missing from tabButtonIds selects nothing.
        for (int j = 0; j < activity.tabButtonIds.length; j++)
        {
            if (activity.tabButtonIds[j] != i)
            {
                continue;
            }
            activity.showTab(j);
            break;
        }

    }
}
