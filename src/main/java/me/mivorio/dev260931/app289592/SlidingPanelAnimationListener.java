package me.mivorio.dev260931.app289592;

import android.view.animation.Animation;

/**
 * The panel's animation listener; the panel has nothing to do at any step of its animation yet.
 */
final class SlidingPanelAnimationListener implements Animation.AnimationListener {

	/**
	 * The panel is not kept, and every callback below is empty.
	 */
	SlidingPanelAnimationListener(SlidingPanel panel) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}
}
