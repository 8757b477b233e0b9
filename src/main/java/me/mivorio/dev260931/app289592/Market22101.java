/*
 * Opens the store page named by a string-resource link. It builds an Amazon, alternate-store or
 * Google Play URI plus a web fallback and passes both to MarketLinks.openMarketLink.
 */
package me.mivorio.dev260931.app289592;

import android.content.Context;
import android.widget.Toast;

public class Market22101 {

	public void runIntent(Context context) {

		String link = context.getApplicationContext().getResources().getString(R.string.Market22101_sublink);
		if (MarketLinks.isAmazonMarket()) {
			String amazonUri = "amzn://apps/";
			String amazonWeb = "http://www.amazon.com/gp/mas/dl/";
			String asin = MarketLinks.toAmazonId(link);
			if(asin.length() > 0) {
				MarketLinks.openMarketLink(context, amazonUri + asin, amazonWeb + asin);
			} else {
				// An empty id from toAmazonId means the link has no Amazon form, so a short toast
				// is shown instead of navigating.
				Toast.makeText(context, R.string.unable_to_open_market_link, Toast.LENGTH_SHORT).show();
			}
		} else if (MarketLinks.isAlternateMarket()) {
			String uri = MarketLinks.getAlternateMarketUri(context, link);
			if((uri != null) && (uri.equals("") == false)) {
				MarketLinks.openMarketLink(context, uri, uri);
			}
		} else {
			String marketUri = "market://";
			String marketWeb = "http://play.google.com/store/";

			if (link.startsWith("details?") || link.startsWith("developer?")) {
				marketWeb += "apps/";
			}
			marketUri += link;
			marketWeb += link;
			MarketLinks.openMarketLink(context, marketUri, marketWeb);
		}
	}
}
