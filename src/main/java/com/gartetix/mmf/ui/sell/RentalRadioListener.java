/*
 * Maps the checked button of the rental group onto fragment.rentalIndex, giving 1, 2 or 3 for the
 * first, second and third button; an id matching none of them leaves the index as it was.
 */
package com.gartetix.mmf.ui.sell;

import android.widget.RadioGroup;

final class RentalRadioListener implements RadioGroup.OnCheckedChangeListener {

    final SellFragment fragment;

    RentalRadioListener(SellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        if (checkedId == fragment.rentalFirst.getId()) {
            fragment.rentalIndex = 1;
        }
        if (checkedId == fragment.rentalSecond.getId()) {
            fragment.rentalIndex = 2;
        }
        if (checkedId == fragment.rentalThird.getId()) {
            fragment.rentalIndex = 3;
        }
    }
}
