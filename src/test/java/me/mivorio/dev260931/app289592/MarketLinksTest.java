/*
 * Taps the launcher's three store rows under each store setting and checks the address of the
 * started VIEW intent, or that none started. MarketLinks.market is static, so the @After reset to
 * Google Play keeps one test's store from leaking into the next.
 */
package me.mivorio.dev260931.app289592;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MarketLinksTest {

    /**
     * JUnit makes a fresh instance per test, so each test gets its own launcher.
     */
    private final LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);

    @After
    public void backToGooglePlay() {
        MarketLinks.market = MarketLinks.GOOGLE_PLAY;
    }

    /** Taps the launcher's row for this store link and gives the address it started, or null. */
    private String tapStoreRow(int position) {
        ((ViewGroup)launcher.findViewById(R.id.panel)).getChildAt(position).performClick();
        // Consumes the recorded intent, so each tap reads only the intent it caused.
        Intent started = shadowOf(launcher).getNextStartedActivity();
        if (started == null) {
            return null;
        }
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        return started.getDataString();
    }

    @Test
    public void storeRowOpensItsStoreLink() {
        assertEquals("market://details?id=me.mivorio.dev260931.app289592", tapStoreRow(4));
        assertEquals("market://developer?id=Mivorio", tapStoreRow(5));
        assertEquals("market://search?q=mivorio", tapStoreRow(6));
    }

    @Test
    public void withoutAStoreAppTheWebAddressOpens() {
        Application app = RuntimeEnvironment.getApplication();
        // With activity checking on, an intent that nothing resolves throws
        // ActivityNotFoundException, so the unregistered market: addresses fail and openMarketLink
        // falls back to the web addresses registered below for a fake browser.
        shadowOf(app).checkActivities(true);
        for (String web : new String[] {"http://play.google.com/store/apps/details?id=me.mivorio.dev260931.app289592",
                "http://play.google.com/store/apps/developer?id=Mivorio", "http://play.google.com/store/search?q=mivorio"}) {
            ResolveInfo browser = new ResolveInfo();
            browser.activityInfo = new ActivityInfo();
            browser.activityInfo.packageName = "browser";
            browser.activityInfo.name = "browser.Browser";
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        }
        assertEquals("http://play.google.com/store/apps/details?id=me.mivorio.dev260931.app289592", tapStoreRow(4));
        assertEquals("http://play.google.com/store/apps/developer?id=Mivorio", tapStoreRow(5));
        assertEquals("http://play.google.com/store/search?q=mivorio", tapStoreRow(6));
    }

    @Test
    public void amazonOpensDetailsLinksAndRefusesOthers() {
        MarketLinks.market = MarketLinks.AMAZON;
        assertEquals("amzn://apps/android?p=me.mivorio.dev260931.app289592", tapStoreRow(4));
        assertEquals(0, ShadowToast.shownToastCount());
        assertNull(tapStoreRow(5));
        assertEquals(launcher.getString(R.string.unable_to_open_market_link), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void alternateStoreOpensItsAddressOrNothing() {
        MarketLinks.market = MarketLinks.ALTERNATE;
        // The details link goes through alternate_market_uri; the search link has no alternate
        // form, so nothing starts and, unlike the Amazon case, no toast is expected.
        assertEquals("appmarket://details?id=me.mivorio.dev260931.app289592", tapStoreRow(4));
        assertNull(tapStoreRow(6));
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
