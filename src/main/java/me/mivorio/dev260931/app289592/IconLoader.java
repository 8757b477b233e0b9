/*
 * Queues icon requests for image views. loadIcon resolves a list position to a drawable resource
 * id through the activity_icons typed array. It then tags the view with that id, appends a request
 * to a shared list and notifies the list's monitor. The list and its monitor are shared with the
 * IconRunnable built here, and results are delivered through ImageViewTarget, which applies a
 * drawable only if the view's tag still matches. The typed array is held weakly and is recycled or
 * re-obtained through recycleArray and reloadArray.
 */
package me.mivorio.dev260931.app289592;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class IconLoader {
    
    final IconCache cache;
    final Handler handler = new Handler();
    /**
     * Guarded by its own monitor. Writers add under synchronized and then call notify so that a
     * thread waiting on the list wakes.
     */
    final ArrayList requests;
    final IconRunnable runnable = new IconRunnable(this, (byte) 0);
    WeakReference contextRef = null;
    WeakReference arrayRef = null;
    private int arrayResId = 0;
    Thread thread = new Thread(runnable);
    
    IconLoader(IconCache cache, Context context) {
        this.cache = cache;
        requests = new ArrayList();
        arrayResId = R.array.activity_icons;
        contextRef = new WeakReference(context);
        Resources r = context.getResources();
        if (r != null) {
            arrayRef = new WeakReference(r.obtainTypedArray(R.array.activity_icons));
        }
    }

    /**
     * Recycles the cached array only if the weak reference still holds it. A missing or cleared
     * reference is skipped.
     */
    public final void recycleArray() {
        if (arrayRef != null) {
            TypedArray array = (TypedArray)arrayRef.get();
            if (array != null) {
                array.recycle();
            }
        }
    }

    /**
     * The old array is recycled first, and a fresh one is then obtained for the same array id.
     * With null resources, arrayRef keeps its previous value.
     */
    public final void reloadArray(Resources resources) {
        recycleArray();
        if (resources != null) {
            arrayRef = new WeakReference(resources.obtainTypedArray(arrayResId));
        }
    }

    /**
     * Queues the icon at this position of the activity_icons array for the image view, tagged
     * with the icon's id so that a view that was since given another request is left alone.
     */
    public final void loadIcon(ImageView imageView, int position) {
        // The weak reference may have been cleared by the garbage collector. In that case the
        // array is re-obtained from the view's own resources.
        TypedArray array = (TypedArray)arrayRef.get();
        if (array == null) {
            reloadArray(imageView.getResources());
            array = (TypedArray)arrayRef.get();
        }
        // A position with no resource yields 0, which then becomes both the tag and the request
        // id.
        int resId = array.getResourceId(position, 0);
        // The view is tagged before the request is queued, so ImageViewTarget can drop stale
        // results if the view is reused. For example, a view tagged with id A and then
        // re-requested for id B carries tag B, so a late delivery for A is ignored.
        imageView.setTag(Integer.valueOf(resId));
        IconRequest request = new IconRequest(this, (byte) 0);
        request.resId = resId;
        request.target = new ImageViewTarget(imageView, resId);
        synchronized (requests) {
            requests.add(request);
            requests.notify();
        }
    }
}
