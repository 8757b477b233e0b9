/*
 * Builds an ACTION_VIEW intent from the download URL alone and starts it from the stored context;
 * the user agent, content disposition, MIME type and length are all dropped.
 */
package me.mivorio.dev260931.app289592;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download to whichever app views its address.
 */
final class WebViewDownloadListener implements DownloadListener {

    private final Context context;

    WebViewDownloadListener(Context context) {
        this.context = context;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
