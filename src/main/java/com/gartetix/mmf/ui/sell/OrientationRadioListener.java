package com.gartetix.mmf.ui.sell;

import android.widget.RadioGroup;

final class OrientationRadioListener implements RadioGroup.OnCheckedChangeListener {

    final SellFragment fragment;

    OrientationRadioListener(SellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == fragment.orientationFirst.getId()) {
            fragment.orientation = 1;
        }
        if (checkedId == fragment.orientationSecond.getId()) {
            fragment.orientation = 2;
        }
        if (checkedId == fragment.orientationThird.getId()) {
            fragment.orientation = 3;
        }
    }
}
