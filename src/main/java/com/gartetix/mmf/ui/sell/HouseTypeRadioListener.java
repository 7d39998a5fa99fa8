/*
 * Maps the checked button of the house-type group onto fragment.typeIndex, giving 1, 2 or 3 for
 * the first, second and third button; an id matching none of them leaves the index as it was.
 */
package com.gartetix.mmf.ui.sell;

import android.widget.RadioGroup;

final class HouseTypeRadioListener implements RadioGroup.OnCheckedChangeListener {

    final SellFragment fragment;

    HouseTypeRadioListener(SellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == fragment.typeFirst.getId()) {
            fragment.typeIndex = 1;
        }
        if (checkedId == fragment.typeSecond.getId()) {
            fragment.typeIndex = 2;
        }
        if (checkedId == fragment.typeThird.getId()) {
            fragment.typeIndex = 3;
        }
    }
}
