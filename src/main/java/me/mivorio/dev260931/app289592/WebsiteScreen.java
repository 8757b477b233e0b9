package me.mivorio.dev260931.app289592;

/**
 * What the WebView listeners need of a website screen: its progress indicator and its
 * geolocation flag.
 */
interface WebsiteScreen {

    void onPageLoadStarted();

    void onPageLoadFinished();

    /**
     * Read on every prompt, so a change applies to the next one.
     */
    boolean isGeolocationEnabled();
}
