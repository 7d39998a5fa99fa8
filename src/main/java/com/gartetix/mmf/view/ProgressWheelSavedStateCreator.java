package com.gartetix.mmf.view;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for ProgressWheel.WheelSavedState, read back from a Parcel or sized as an array.
 */
final class ProgressWheelSavedStateCreator implements Parcelable.Creator  {
	public final Object[] newArray(int size) {
		return new ProgressWheel.WheelSavedState[size];
	}

	public final Object createFromParcel(Parcel in) {
		return new ProgressWheel.WheelSavedState(in, (byte) 0);
	}
}
