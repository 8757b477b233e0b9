/*
 * Passes the WebView's page-start and page-finish callbacks straight to the WebsiteScreen given at
 * construction; the byte argument is not stored, and url and favicon are not passed on.
 */
package me.mivorio.dev260931.app289592;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the screen's progress indicator while a page loads.
 */
final class WebViewClientImpl extends WebViewClient {

    private final WebsiteScreen screen;

    WebViewClientImpl(WebsiteScreen screen, byte ignored) {
        this.screen = screen;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        screen.onPageLoadStarted();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        screen.onPageLoadFinished();
    }
}
