package com.gartetix.mmf.ui.sell;

import android.widget.RadioGroup;

final class ToggleRadioListener implements RadioGroup.OnCheckedChangeListener {

    final SellFragment fragment;

    ToggleRadioListener(SellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == fragment.decorationFirst.getId()) {
            fragment.decorationFlag = true;

        }
        if (checkedId == fragment.decorationSecond.getId()) {
            fragment.decorationFlag = false;
        }
    }
}
