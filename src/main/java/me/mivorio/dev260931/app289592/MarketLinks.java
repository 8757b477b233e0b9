package me.mivorio.dev260931.app289592;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

final class MarketLinks {

    /**
     * Only these three values are tested; any other market counts as neither Amazon nor alternate.
     */
    static final int GOOGLE_PLAY = 0;
    static final int AMAZON = 1;
    static final int ALTERNATE = 2;

    /**
     * The store this build targets.
     */
    static int market = GOOGLE_PLAY;

    private static final String DETAILS = "details?id=";

    static boolean isAmazonMarket() {
        return market == AMAZON;
    }

    static boolean isAlternateMarket() {
        return market == ALTERNATE;
    }

    /**
     * Turns a "details?id=PKG" link into Amazon's "android?p=PKG"; any other link gives "".
     */
    static String toAmazonId(String link) {
        // "details?id=a.b" gives "android?p=a.b"; "search?q=x" gives "". A null link throws.
        return link.startsWith(DETAILS) ? "android?p=" + link.substring(DETAILS.length()) : "";
    }

    /**
     * The alternate store's address (the alternate_market_uri setting) of a "details?id=PKG"
     * link; any other link gives "".
     */
    static String getAlternateMarketUri(Context context, String link) {
        // The package name after "details?id=" is the string's format argument.
        return link.startsWith(DETAILS) ? context.getString(R.string.alternate_market_uri, link.substring(DETAILS.length())) : "";
    }

    /**
     * Views the store address, or the web address when no app takes the store's.
     */
    static void openMarketLink(Context context, String marketUri, String webUri) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUri)));
        } catch (ActivityNotFoundException e) {
            // This start is not guarded, so an ActivityNotFoundException for the web address
            // reaches the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUri)));
        }
    }
}
