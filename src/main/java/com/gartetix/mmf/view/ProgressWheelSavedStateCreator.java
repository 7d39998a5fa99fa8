/*
 * Parcelable creator that rebuilds ProgressWheel.WheelSavedState objects from a Parcel and
 * allocates arrays of them for Android's parceling.
 */
package com.gartetix.mmf.view;

import android.os.Parcel;
import android.os.Parcelable;

final class ProgressWheelSavedStateCreator implements Parcelable.Creator<ProgressWheel.WheelSavedState> {
	public final ProgressWheel.WheelSavedState[] newArray(int size) {
		return new ProgressWheel.WheelSavedState[size];
	}

	public final ProgressWheel.WheelSavedState createFromParcel(Parcel in) {
		return new ProgressWheel.WheelSavedState(in);
	}
}
