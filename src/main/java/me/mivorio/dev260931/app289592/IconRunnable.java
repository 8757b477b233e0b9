package me.mivorio.dev260931.app289592;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * The loader's worker: takes each queued request, gets its drawable from the cache, or from the
 * resources and then caches it, and hands it to the request's target on the UI thread.
 */
final class IconRunnable implements Runnable {

    private final IconLoader loader;

    /**
     * The byte argument is not used.
     */
    IconRunnable(IconLoader loader, byte b) {
        this.loader = loader;
    }

    @Override
    public void run() {
        try {
            while (true) {
                final IconRequest request;
                synchronized (loader.requests) {
                    while (loader.requests.isEmpty()) {
                        // The loop waits again on any wake-up that finds the queue still empty. An
                        // interrupt here throws and ends the worker. One that comes while loading
                        // is only seen at the next wait, so the queue is drained first.
                        loader.requests.wait();
                    }
                    // Oldest request first.
                    request = (IconRequest)loader.requests.remove(0);
                }
                // Loading runs outside the lock, so callers can queue meanwhile.
                Drawable drawable = loader.cache.get(request.resId);
                if (drawable == null) {
                    Context context = (Context)loader.contextRef.get();
                    // With the context gone the request is dropped; its target never hears back.
                    if (context == null) {
                        continue;
                    }
                    drawable = context.getResources().getDrawable(request.resId);
                    loader.cache.put(request.resId, drawable);
                }
                final Drawable result = drawable;
                // onLoaded runs on the handler's thread, not on this worker.
                loader.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        request.target.onLoaded(result);
                    }
                });
            }
        } catch (InterruptedException e) {
            // The loader is done: the worker ends.
        }
    }
}
