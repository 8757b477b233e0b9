/*
 * Checks that the chrome client answers geolocation prompts with the screen's geolocationEnabled
 * field, false on a fresh screen and true once set, read anew at each prompt.
 */
package me.mivorio.dev260931.app289592;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebChromeClientImplTest {

    @Test
    public void geolocationPromptFollowsTheScreensFlag() {
        Website164690 screen = Robolectric.setupActivity(Website164690.class);
        WebChromeClient client = shadowOf((WebView)screen.findViewById(R.id.webView1)).getWebChromeClient();
        // Boxed so that null would show the callback was never invoked; the lambdas implement
        // GeolocationPermissions.Callback and record the allow argument.
        final Boolean[] allowed = new Boolean[1];
        client.onGeolocationPermissionsShowPrompt("https://example.com", (origin, allow, retain) -> allowed[0] = allow);
        assertEquals(Boolean.FALSE, allowed[0]);
        screen.geolocationEnabled = true;
        client.onGeolocationPermissionsShowPrompt("https://example.com", (origin, allow, retain) -> allowed[0] = allow);
        assertEquals(Boolean.TRUE, allowed[0]);
    }
}
