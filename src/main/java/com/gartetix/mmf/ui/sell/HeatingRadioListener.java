/*
 * Keeps fragment.heatingFlag in step with a two-button radio group: the first button sets it true,
 * the second false, and any other checked id leaves it unchanged.
 */
package com.gartetix.mmf.ui.sell;

import android.widget.RadioGroup;

final class HeatingRadioListener implements RadioGroup.OnCheckedChangeListener {

    final SellFragment fragment;

    HeatingRadioListener(SellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == fragment.heatingFirst.getId()) {
            fragment.heatingFlag = true;
        }
        if (checkedId == fragment.heatingSecond.getId()) {
            fragment.heatingFlag = false;
        }
    }
}
