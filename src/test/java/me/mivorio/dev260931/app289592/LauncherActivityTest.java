/*
 * Robolectric tests of the launcher's rows, the icon loader with its LRU cache, and SlidingPanel's
 * saved state. Icons are loaded on the loader's worker thread and delivered through posts to the
 * main looper, so tests wait with awaitIcons on the last view requested; the worker takes requests
 * first in, first out.
 */
package me.mivorio.dev260931.app289592;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.Parcel;
import android.view.AbsSavedState;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    /** Lets the loader's worker post its icons, then runs the posts. */
    static void awaitIcons(ImageView lastIcon) throws InterruptedException {
        // Up to 250 rounds of a 20 ms sleep plus a main-looper idle, about five seconds; on
        // timeout it returns quietly and the caller's assertions report the missing icon.
        for (int i = 0; i < 250 && lastIcon.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void listsTheSevenScreensWithIconsAndTitles() throws Exception {
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        ViewGroup panel = (ViewGroup)launcher.findViewById(R.id.panel);
        // Seven rows: the four website screens and the three store links handled by
        // LauncherActivity's switch.
        assertEquals(7, panel.getChildCount());
        awaitIcons((ImageView)panel.getChildAt(6).findViewById(R.id.icon));
        String[] titles = launcher.getResources().getStringArray(R.array.activity_titles);
        for (int i = 0; i < 7; i++) {
            assertEquals(titles[i], ((TextView)panel.getChildAt(i).findViewById(R.id.title)).getText().toString());
            assertNotNull(((ImageView)panel.getChildAt(i).findViewById(R.id.icon)).getDrawable());
        }
    }

    @Test
    public void websiteRowStartsItsScreen() {
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        ((ViewGroup)launcher.findViewById(R.id.panel)).getChildAt(2).performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Website164690.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void secondRequestForAnIconComesFromTheCacheAndAStaleViewGetsNone() throws Exception {
        final LruIconCache lru = new LruIconCache(RuntimeEnvironment.getApplication());
        final int[] puts = new int[1];
        // Wraps a real LruIconCache to count puts; the count lives in a one-element array so the
        // anonymous class can change it.
        IconCache counting = new IconCache() {
            public void put(int resId, Drawable drawable) {
                puts[0]++;
                lru.put(resId, drawable);
            }
            public Drawable get(int resId) {
                return lru.get(resId);
            }
            public boolean contains(int resId) {
                return lru.contains(resId);
            }
        };
        IconLoader loader = new IconLoader(counting, RuntimeEnvironment.getApplication());
        loader.thread.start();
        ImageView first = new ImageView(RuntimeEnvironment.getApplication());
        ImageView stale = new ImageView(RuntimeEnvironment.getApplication());
        ImageView second = new ImageView(RuntimeEnvironment.getApplication());
        loader.loadIcon(first, 0);
        loader.loadIcon(stale, 1);
        // Retagging the view after its request is queued must leave it without a drawable, as
        // asserted below.
        stale.setTag(Integer.valueOf(-1));
        awaitIcons(first);
        loader.loadIcon(second, 3);
        awaitIcons(second);
        loader.thread.interrupt();

        assertNotNull(first.getDrawable());
        assertNotNull(second.getDrawable());
        assertNull(stale.getDrawable());
        // Exactly one put is required across the three requests.
        assertEquals(1, puts[0]);
        // A view that received its icon is expected to have its tag cleared.
        assertNull(first.getTag());
    }

    @Test
    public void cacheDrawsOtherDrawablesIntoBitmaps() {
        LruIconCache cache = new LruIconCache(RuntimeEnvironment.getApplication());
        assertNull(cache.get(1));
        GradientDrawable sized = new GradientDrawable();
        // A GradientDrawable sized 12 by 20 reports those as its intrinsic size, and the cached
        // bitmap takes them.
        sized.setSize(12, 20);
        cache.put(1, sized);
        cache.put(2, new ColorDrawable(0xFF00FF00));
        assertEquals(12, ((BitmapDrawable)cache.get(1)).getBitmap().getWidth());
        assertEquals(20, ((BitmapDrawable)cache.get(1)).getBitmap().getHeight());
        // A ColorDrawable reports -1 for its intrinsic size, and the cache is expected to fall
        // back to a 1 by 1 bitmap.
        assertEquals(1, ((BitmapDrawable)cache.get(2)).getBitmap().getWidth());
        assertEquals(1, ((BitmapDrawable)cache.get(2)).getBitmap().getHeight());
    }

    @Test
    public void slidingPanelStateSurvivesAParcel() {
        Parcel in = Parcel.obtain();
        // Lays out the parcel as SavedState reads it, an empty superstate followed by one int, and
        // rewinds to position 0 before reading.
        new View.BaseSavedState(AbsSavedState.EMPTY_STATE).writeToParcel(in, 0);
        in.writeInt(42);
        in.setDataPosition(0);
        SlidingPanel.SavedState state = (SlidingPanel.SavedState)SlidingPanel.SavedState.CREATOR.createFromParcel(in);
        Parcel out = Parcel.obtain();
        // Writing the rebuilt state and reading it again must round-trip the value 42.
        state.writeToParcel(out, 0);
        out.setDataPosition(0);
        assertEquals(42, ((SlidingPanel.SavedState)SlidingPanel.SavedState.CREATOR.createFromParcel(out)).value);
    }
}
