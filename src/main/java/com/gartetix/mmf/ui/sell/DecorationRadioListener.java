/*
 * Keeps fragment.decorationFlag in step with a two-button radio group: the first button sets it
 * true, the second false, and any other checked id leaves it unchanged.
 */
package com.gartetix.mmf.ui.sell;

import android.widget.RadioGroup;

final class DecorationRadioListener implements RadioGroup.OnCheckedChangeListener {

    final SellFragment fragment;

    DecorationRadioListener(SellFragment fragment) {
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
