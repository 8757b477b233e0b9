/*
 * Runs the same checks against each of the four website screens: the first page loaded, the page
 * kept across recreation, the refresh item, progress shown while the WebView client reports a
 * load, back navigation through history, downloads handed to a viewer and the About menu item.
 */
package me.mivorio.dev260931.app289592;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import java.util.Arrays;
import java.util.Collection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(ParameterizedRobolectricTestRunner.class)
public class WebsiteScreensTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> screens() {
        // Each row pairs a screen's simple class name, which also labels the test through name =
        // "{0}", with the string resource holding its start address.
        return Arrays.asList(new Object[][] {{"Website164684", R.string.Website164684_webview_content},
                {"Website164686", R.string.Website164686_webview_content}, {"Website164690", R.string.Website164690_webview_content},
                {"Website164691", R.string.Website164691_webview_content}});
    }

    private final Class<? extends Activity> screen;
    private final int startAddress;

    public WebsiteScreensTest(String name, int startAddress) throws ClassNotFoundException {
        // A misspelled name makes Class.forName throw, and asSubclass fails with
        // ClassCastException if the class is not an Activity.
        screen = Class.forName("me.mivorio.dev260931.app289592." + name).asSubclass(Activity.class);
        this.startAddress = startAddress;
    }

    private ActivityController<? extends Activity> start(Intent intent) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
        // Idling the main looper runs whatever the screen posted during setup before the
        // assertions look at the WebView.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static ShadowWebView webView(Activity activity) {
        return shadowOf((WebView)activity.findViewById(R.id.webView1));
    }

    /**
     * Searches the tree depth first for a ProgressBar whose isShown is true, meaning it and all
     * its ancestors are visible; a tree with no ProgressBar gives false.
     */
    private static boolean progressShown(View view) {
        if (view instanceof ProgressBar) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup)view).getChildCount(); i++) {
                if (progressShown(((ViewGroup)view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void loadsStartAddressOrBundledPage() {
        Activity activity = start(null).get();
        assertEquals(activity.getString(startAddress), webView(activity).getLastLoadedUrl());

        Intent intent = new Intent().putExtra("me.mivorio.dev260931.app289592.NAVIGATION_PAGE", "/index.html");
        activity = start(intent).get();
        assertEquals("file:///android_asset/" + screen.getSimpleName() + "/index.html", webView(activity).getLastLoadedUrl());
    }

    @Test
    public void recreatedScreenKeepsItsViewStateAndPage() {
        ActivityController<? extends Activity> controller = start(null);
        // The pushed history entry, not the start address, must be what the recreated screen
        // shows, and the saved bundle must hold the view hierarchy state.
        webView(controller.get()).pushEntryToHistory("https://example.com/visited");
        Bundle saved = new Bundle();
        controller.pause().saveInstanceState(saved);
        assertNotNull(saved.getBundle("android:viewHierarchyState"));
        Activity recreated = controller.recreate().get();
        assertEquals("https://example.com/visited", webView(recreated).getLastLoadedUrl());
    }

    @Test
    public void refreshItemReloads() {
        Activity activity = start(null).get();
        // Searched from the decor view so the action bar's items are found as well as the content.
        activity.getWindow().getDecorView().findViewById(R.id.refresh).performClick();
        assertEquals(1, webView(activity).getReloadInvocations());
    }

    @Test
    public void pageLoadShowsProgressOnRefreshItem() {
        Activity activity = start(null).get();
        View decor = activity.getWindow().getDecorView();
        WebView view = (WebView)activity.findViewById(R.id.webView1);
        assertFalse(progressShown(decor));
        webView(activity).getWebViewClient().onPageStarted(view, "https://example.com/", null);
        // Idling after each callback lets posted UI updates apply before checking; the refresh
        // item must still exist once the load finishes.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(progressShown(decor));
        webView(activity).getWebViewClient().onPageFinished(view, "https://example.com/");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(progressShown(decor));
        assertNotNull(decor.findViewById(R.id.refresh));
    }

    @Test
    public void loadStartedBeforeTheMenuShowsProgressOnceItExists() {
        // Only create has run, so no menu exists yet when the load starts; progress must still
        // appear once the screen is resumed and visible.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).create();
        WebView view = (WebView)controller.get().findViewById(R.id.webView1);
        shadowOf(view).getWebViewClient().onPageStarted(view, "https://example.com/", null);
        controller.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(progressShown(controller.get().getWindow().getDecorView()));
    }

    @Test
    public void backGoesThroughHistoryBeforeLeaving() {
        Activity activity = start(null).get();
        webView(activity).setCanGoBack(true);
        // With history, the back key goes back one page, is consumed and leaves the screen
        // running.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, webView(activity).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        webView(activity).setCanGoBack(false);
        // Without history, back leaves the goBack count at 1 and finishes the screen.
        activity.onBackPressed();
        assertEquals(1, webView(activity).getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void downloadIsHandedToAViewer() {
        Activity activity = start(null).get();
        // Only the URL is checked on the started intent; the other arguments are arbitrary.
        webView(activity).getDownloadListener().onDownloadStart("https://example.com/file.zip", "agent", "", "application/zip", 10);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.com/file.zip", started.getDataString());
    }

    @Test
    public void aboutItemOpensTheAboutDialog() {
        Activity activity = start(null).get();
        // clickMenuItem returns the activity's answer to the selection, which must be true for the
        // About item.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.about));
        AlertDialog dialog = (AlertDialog)ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.app_version));
    }
}
