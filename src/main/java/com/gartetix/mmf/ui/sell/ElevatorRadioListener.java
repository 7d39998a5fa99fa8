/*
 * Keeps SellFragment's elevatorFlag in step with the radio group: true when elevatorFirst is
 * checked and false when elevatorSecond is.
 */
package com.gartetix.mmf.ui.sell;

import android.widget.RadioGroup;

final class ElevatorRadioListener implements RadioGroup.OnCheckedChangeListener {
    final SellFragment fragment;

    ElevatorRadioListener(SellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id leaves elevatorFlag unchanged.
        if (checkedId == fragment.elevatorFirst.getId()) {
            fragment.elevatorFlag = true;
        }
        if (checkedId == fragment.elevatorSecond.getId()) {
            fragment.elevatorFlag = false;
        }
    }
}
