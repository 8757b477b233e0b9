/*
 * Callback that receives a drawable once loading finishes; ImageViewTarget implements it.
 */
package me.mivorio.dev260931.app289592;

import android.graphics.drawable.Drawable;

public interface DrawableTarget {
    void onLoaded(Drawable drawable);
}
