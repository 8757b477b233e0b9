/*
 * Activity that shows web content in a WebView and keeps the action bar, menu and WebView in step
 * with the activity lifecycle. onCreate configures the WebView and picks what to load: an asset
 * page named by an intent extra, otherwise the saved WebView state, otherwise a URL from a string
 * resource. onPageLoadStarted and onPageLoadFinished record a flag and toggle a progress view on
 * the refresh item; onCreateOptionsMenu replays that flag, because the menu may be created after
 * loading began. Lifecycle callbacks report to AnalyticsTracker, pause and resume the WebView, and
 * stop or start cookie syncing.
 */
package me.mivorio.dev260931.app289592;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Website164690 extends SherlockActivity implements WebsiteScreen {

    /**
     * Set in onCreateOptionsMenu. Until then, showProgress and hideProgress do nothing.
     */
    private MenuItem refreshItem;
    WebView webView;
    /**
     * -1 means the theme index has not been read yet. onCreate fills it in, and onStart reuses it.
     */
    int actionBarStyle = -1;
    private int savedIndex = -1;
    // Flags
    boolean pendingReload = false;
    /**
     * Remembers that a page load is in progress, so the spinner can be applied once the menu
     * exists.
     */
    boolean showRefreshProgress = false;
    /**
     * False by default, so onCreate leaves WebView geolocation off and isGeolocationEnabled
     * reports false.
     */
    boolean geolocationEnabled = false;
    /**
     * True, so onCreate turns on built-in zoom controls, zoom support, overview mode and wide
     * viewport together.
     */
    private boolean zoomEnabled = true;

    /**
     * Calls a public no-argument WebView method found by name at run time. If the method is
     * missing, inaccessible or throws, the exception is swallowed and nothing else happens.
     */
    private void invokeWebViewMethod(String methodName) {
		if (webView != null) {
			try {
				Method m = WebView.class.getMethod(methodName);
				m.invoke(webView);
			} catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {}
		}
    }
    
    protected final void showProgress() {
        if (refreshItem != null) {
            // Replaces the refresh item's icon with an indeterminate progress layout.
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    protected final void hideProgress() {
        if (refreshItem != null) {
            // A null action view restores the item's normal icon.
            refreshItem.setActionView(null);
        }
    }

    public void onPageLoadStarted() {
        showRefreshProgress = true;
        showProgress();
    }

    public void onPageLoadFinished() {
        showRefreshProgress = false;
        hideProgress();
    }

    public boolean isGeolocationEnabled() {
        return geolocationEnabled;
    }
    
    @Override
	public void onBackPressed() {
    	// The back press is reported before the default handling runs.
    	AnalyticsTracker.activityBackPressed(this);
        super.onBackPressed();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);
        setContentView(R.layout.website164690);
        
        // Initialize the action bar style only once for the lifecycle of the activity
        if (actionBarStyle == -1) {
            actionBarStyle = ActionBarHelper.getThemeIndex(this);
        }
        
        // Set up actionbar
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ActionBarHelper.configure(actionBar, false);
            ActionBarHelper.applyTheme(actionBar, actionBarStyle);
        }

        // This must run before the CookieSyncManager.getInstance calls in onPause and onResume,
        // which need the manager to exist already.
        CookieSyncManager.createInstance(this);
        webView = (WebView)findViewById(R.id.webView1);
        
        webView.setWebChromeClient(new WebChromeClientImpl(this, (byte) 0));
        
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }
        
        webView.setWebViewClient(new WebViewClientImpl(this, (byte) 0));

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true); 
        // The database path is built from the package name, giving
        // /data/data/<package>/databases/.
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        
        // setPluginState is called only on API level 8 and above.
        if (Build.VERSION.SDK_INT > 7) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        webView.setDownloadListener(new WebViewDownloadListener(this));
        
        String navigationPage = "";
        final Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when the extra is absent, and the check below treats
            // null the same as an empty string.
            navigationPage = intent.getStringExtra("me.mivorio.dev260931.app289592.NAVIGATION_PAGE");
        }
        // With no page extra, a recreated activity restores the WebView's saved history, while a
        // fresh one loads the URL from the string resource.
        if (navigationPage == null || navigationPage.equals("")) {
            if (savedInstanceState != null) {
                webView.restoreState(savedInstanceState);
            } else {
                webView.loadUrl(getString(R.string.Website164690_webview_content));
            }
        } else {
            webView.loadUrl("file:///android_asset/Website164690" + navigationPage);            
        }
        
        AnalyticsTracker.activityCreated();
        ActivityHelper.setUp(this);
        
    }


    
    @Override
    protected Dialog onCreateDialog(int id) {
        // Dialog id 0 is the About dialog; any other id falls through to the default handling.
        switch (id) {
        case 0:
            return AboutDialogs.create(this);
        }
        return super.onCreateDialog(id);
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
        inflater.inflate(R.menu.default_options_menu, menu);
           
        // The refresh item is looked up after both menus are inflated. A load that started before
        // the menu existed gets its spinner here.
        refreshItem = menu.findItem(R.id.refresh);
        if (showRefreshProgress) {
            showProgress();
        }

        
        return super.onCreateOptionsMenu(menu);
        
    }


    @Override
    protected void onDestroy() {
        AnalyticsTracker.activityDestroyed();
        super.onDestroy();
    }
    

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves through the WebView's history while it has any. Only when there is no earlier
        // page does the key reach the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            // Go back in history
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for refresh and for items that ActionBarHelper handles. Any other item gets
        // the superclass result.
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.refresh:
                if (webView != null) {
                    webView.reload();
                }
                break;
            default:
                if (!ActionBarHelper.handleMenuItem(this, item)) {
                    result = super.onOptionsItemSelected(item);
                }
        }
        return result;
    }

    @Override
    protected void onPause() {
        // Analytics are told before super.onPause. The WebView is paused and cookie syncing
        // stopped afterwards.
        AnalyticsTracker.activityPausing();
        AnalyticsTracker.activityPaused();
        super.onPause();
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
    }


    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
    }

    @Override
    protected void onResume() {
        // Mirrors onPause in reverse: the WebView resumes and cookie syncing restarts before the
        // resume is reported.
        super.onResume();
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        AnalyticsTracker.activityResumed(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The WebView state is saved beside the base state; onCreate relies on this bundle for
        // restoreState.
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsTracker.activityStarted();
        // Reapplies the theme index stored in onCreate each time the activity starts.
        ActionBarHelper.restoreTheme(getSupportActionBar(), actionBarStyle);
    }

    @Override
    protected void onStop() {
        super.onStop();
        AnalyticsTracker.activityStopped();
    }
    
}
