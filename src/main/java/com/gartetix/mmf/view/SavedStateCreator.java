/*
 * Parcelable creator that rebuilds PagerSlidingTabStrip.SavedState objects from a Parcel and
 * allocates arrays of them for Android's parceling.
 */
package com.gartetix.mmf.view;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator<PagerSlidingTabStrip.SavedState> {
	public final PagerSlidingTabStrip.SavedState[] newArray(int size) {
		return new PagerSlidingTabStrip.SavedState[size];
	}

	public final PagerSlidingTabStrip.SavedState createFromParcel(Parcel in) {
		return new PagerSlidingTabStrip.SavedState(in);
	}
}
