/*
 * Answers each geolocation prompt with the screen's flag as read at prompt time, and passes false
 * so the WebView does not retain the decision.
 */
package me.mivorio.dev260931.app289592;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

final class WebChromeClientImpl extends WebChromeClient {

    private final WebsiteScreen screen;

    WebChromeClientImpl(WebsiteScreen screen, byte ignored) {
        this.screen = screen;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        callback.invoke(origin, screen.isGeolocationEnabled(), false);
    }
}
