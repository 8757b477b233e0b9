/*
 * Delivers a loaded drawable to an image view, but only if the view still carries the integer tag
 * given when the request was made.
 */
package me.mivorio.dev260931.app289592;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ImageViewTarget implements DrawableTarget {

    /**
     * The soft reference lets the view be reclaimed. Once it is cleared, onLoaded does nothing.
     */
    private final SoftReference imageViewRef;
    private final int requestTag;

    public ImageViewTarget(ImageView imageView, int tag) {
        imageViewRef = new SoftReference(imageView);
        requestTag = tag;
    }

    @Override
    public final void onLoaded(Drawable drawable) {
        ImageView iv = (ImageView)imageViewRef.get();
        if (iv != null) {
            Object tag = iv.getTag();
            if (tag != null && tag instanceof Integer) {
                Integer tagInt = (Integer)tag;
                if (tagInt.intValue() == requestTag) {
                    // The tag is cleared before the drawable is set. A second delivery carrying
                    // the same id then finds no matching tag and is ignored.
                    iv.setTag(null);
                    iv.setImageDrawable(drawable);
                }
            }
        }
    }
}
