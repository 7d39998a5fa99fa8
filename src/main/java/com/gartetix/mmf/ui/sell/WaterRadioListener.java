/*
 * Keeps fragment.waterFlag in step with a two-button radio group: the first button sets it true,
 * the second false, and any other checked id leaves it unchanged.
 */
package com.gartetix.mmf.ui.sell;

import android.widget.RadioGroup;

final class WaterRadioListener implements RadioGroup.OnCheckedChangeListener {

    final SellFragment fragment;
    
    WaterRadioListener(SellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == fragment.waterFirst.getId()) {
            fragment.waterFlag = true;
        }
        if (checkedId == fragment.waterSecond.getId()) {
            fragment.waterFlag = false;
        }
    }
}
