/*
 * A LinearLayout that reads an animation duration from its XML attributes and loads the fade
 * animation at construction. Its Parcelable SavedState holds one int beside the base view state.
 */
package me.mivorio.dev260931.app289592;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

public class SlidingPanel extends LinearLayout {
	private int animationDuration = 300;
	private boolean isOpen = false;
	private Animation slideAnimation = null;
	Animation.AnimationListener animationListener = new SlidingPanelAnimationListener(this);

	public SlidingPanel(Context context, AttributeSet attrs) {
		super(context, attrs);

		// A missing value falls back to 300, matching the field default.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingPanel, 0, 0);
		animationDuration = a.getInt(R.styleable.SlidingPanel_animationDuration, 300);
		a.recycle();
		slideAnimation = AnimationUtils.loadAnimation(context, R.anim.fade);
	}

	/**
	 * The base state and then value are written and read in the same order, so changing one side
	 * without the other breaks restoring.
	 */
	static class SavedState extends View.BaseSavedState {
		int value;

		private SavedState(Parcel source) {
			super(source);
			value = source.readInt();
		}

		/**
		 * Delegates to the private reading constructor; the byte argument is not used.
		 */
		SavedState(Parcel source, byte ignored) {
			this(source);
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeInt(value);
		}

		public static final Parcelable.Creator CREATOR = new SavedStateCreator();
	}
}
