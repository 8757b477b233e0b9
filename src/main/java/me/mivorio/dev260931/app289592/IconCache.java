/*
 * Drawable cache keyed by int resource id; LruIconCache implements it.
 */
package me.mivorio.dev260931.app289592;

import android.graphics.drawable.Drawable;

public interface IconCache {

	void put(int resId, Drawable drawable);
	Drawable get(int resId);
	boolean contains(int resId);

}
