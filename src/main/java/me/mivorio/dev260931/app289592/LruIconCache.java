/*
 * Implements IconCache on top of Picasso's LruCache, storing bitmaps under the decimal string of
 * each resource id; for example, id 42 becomes the key "42". put rasterizes drawables that are not
 * bitmaps. get wraps the stored bitmap in a new BitmapDrawable, using the resources of the weakly
 * held context.
 */
package me.mivorio.dev260931.app289592;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

public final class LruIconCache implements IconCache {

    private final com.squareup.picasso.LruCache cache;
    private WeakReference contextRef = null;
    
    public LruIconCache(Context context) {
        cache = new com.squareup.picasso.LruCache(context);
        contextRef = new WeakReference(context);
    }

    @Override
    public final Drawable get(int resId) {
        Bitmap b = cache.get(Integer.toString(resId));
        Context context = contextRef != null ? (Context)contextRef.get() : null;
        Resources resources = null;
        if (context != null) {
            resources = context.getResources();
        }
        // Returns null when the id is not cached or when the context has been collected, because a
        // BitmapDrawable needs resources to be built here.
        return b != null && resources != null ? new BitmapDrawable(resources, b) : null;
    }

    @Override
    public final void put(int resId, Drawable drawable) {
        int width;
        Bitmap bitmapData;
        if (drawable instanceof BitmapDrawable) {
            bitmapData = ((BitmapDrawable)drawable).getBitmap();
        } else {
            // A drawable without a bitmap is drawn onto a new ARGB_8888 bitmap at its intrinsic
            // size. Sizes of zero or below become 1, so a drawable reporting -1 for both width and
            // height gives a 1x1 bitmap.
            width = drawable.getIntrinsicWidth();
            width = width > 0 ? width : 1;
            int height = drawable.getIntrinsicHeight();
            height = height > 0 ? height : 1;
            Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(b);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            bitmapData = b;
        }
        // getBitmap on a BitmapDrawable can return null, and in that case nothing is stored.
        if (bitmapData != null) {
            cache.set(Integer.toString(resId), bitmapData);
        }
    }

    @Override
    public final boolean contains(int resId) {
        // Presence is tested with a cache lookup under the same key mapping that get and put use.
        return cache.get(Integer.toString(resId)) != null;
    }
}
