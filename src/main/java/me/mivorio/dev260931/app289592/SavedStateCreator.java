/*
 * Parcelable creator that builds SlidingPanel.SavedState through its byte-tagged parcel
 * constructor and sizes typed arrays for it.
 */
package me.mivorio.dev260931.app289592;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds SlidingPanel.SavedState from a Parcel.
 */
final class SavedStateCreator implements Parcelable.Creator {

	@Override
	public Object createFromParcel(Parcel source) {
		return new SlidingPanel.SavedState(source, (byte) 0);
	}

	@Override
	public Object[] newArray(int size) {
		return new SlidingPanel.SavedState[size];
	}
}
