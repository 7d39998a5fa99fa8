package com.gartetix.mmf.ui.sell;

import android.widget.RadioGroup;

final class FloorRadioListener implements RadioGroup.OnCheckedChangeListener {

    final SellFragment fragment;

    FloorRadioListener(SellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        if (checkedId == fragment.rentalFirst.getId()) {
            fragment.rentalType = 1;
        }
        if (checkedId == fragment.rentalSecond.getId()) {
            fragment.rentalType = 2;
        }
        if (checkedId == fragment.rentalThird.getId()) {
            fragment.rentalType = 3;
        }
    }
}
