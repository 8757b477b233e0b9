package me.mivorio.dev260931.app289592;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

class SlidingPanel$SavedState extends View.BaseSavedState {
	int value;

	/**
	 * The int has to be read after the superclass state, in the same order writeToParcel writes
	 * it.
	 */
	private SlidingPanel$SavedState(Parcel source) {
		super(source);
		value = source.readInt();
	}

	SlidingPanel$SavedState(Parcel source, byte ignored) {
		this(source);
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeInt(value);
	}

	public static final Parcelable.Creator CREATOR = new SavedStateCreator();
}
