/*
 * Keeps five direction radio buttons and the fragment's directionIndex in step: on each check
 * change every button is first painted black, then the checked one is painted #1997E1 and its
 * 1-based position is stored.
 */
package com.gartetix.mmf.ui.sell;

import android.graphics.Color;
import android.widget.RadioGroup;

final class DirectionCheckedListener implements
		android.widget.RadioGroup.OnCheckedChangeListener {

	final SellFragment fragment;

	DirectionCheckedListener(SellFragment sellFragment) {
		super();
		this.fragment = sellFragment;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group,
			int checkedId) {
		// Reset all options, then highlight the checked one
		fragment.directionFirst.setTextColor(Color.parseColor("#000000"));
		fragment.directionSecond.setTextColor(Color.parseColor("#000000"));
		fragment.directionThird.setTextColor(Color.parseColor("#000000"));
		fragment.directionFourth.setTextColor(Color.parseColor("#000000"));
		fragment.directionFifth.setTextColor(Color.parseColor("#000000"));
		// An id that matches none of the five buttons leaves them all black and keeps the previous
		// directionIndex.
		if (checkedId == fragment.directionFirst.getId()) {
			fragment.directionFirst.setTextColor(Color.parseColor("#1997E1"));
			// directionIndex counts from 1, not 0; checking directionThird, for example, stores 3.
			fragment.directionIndex = 1;
		}
		if (checkedId == fragment.directionSecond.getId()) {
			fragment.directionSecond.setTextColor(Color.parseColor("#1997E1"));
			fragment.directionIndex = 2;
		}
		if (checkedId == fragment.directionThird.getId()) {
			fragment.directionThird.setTextColor(Color.parseColor("#1997E1"));
			fragment.directionIndex = 3;
		}
		if (checkedId == fragment.directionFourth.getId()) {
			fragment.directionFourth.setTextColor(Color.parseColor("#1997E1"));
			fragment.directionIndex = 4;
		}
		if (checkedId == fragment.directionFifth.getId()) {
			fragment.directionFifth.setTextColor(Color.parseColor("#1997E1"));
			fragment.directionIndex = 5;
		}
	}

}
