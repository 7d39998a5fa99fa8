/*
 * Keeps fragment.gasFlag in step with a two-button radio group: the first gas button sets it true,
 * the second false, and any other checked id leaves it unchanged.
 */
package com.gartetix.mmf.ui.sell;

import android.widget.RadioGroup;

final class GasAvailableRadioListener implements RadioGroup.OnCheckedChangeListener {

    final SellFragment fragment;
    
    GasAvailableRadioListener(SellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == fragment.gasFirst.getId()) {
            fragment.gasFlag = true;
        }
        if (checkedId == fragment.gasSecond.getId()) {
            fragment.gasFlag = false;
        }
    }

}
