/*
 * Activity that shows web content in a WebView, and differs from Website164690 only in its layout,
 * start-page string resource and asset folder. onCreate configures the WebView and loads an asset
 * page named by an intent extra, otherwise the saved WebView state, otherwise the resource URL.
 * onPageLoadStarted and onPageLoadFinished set a flag and toggle a progress view on the refresh
 * item; onCreateOptionsMenu replays that flag, because the menu can appear after loading starts.
 * Lifecycle callbacks report to AnalyticsTracker, pause and resume the WebView, and stop or start
 * cookie syncing.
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

public class Website164691 extends SherlockActivity implements WebsiteScreen {

    /**
     * Assigned in onCreateOptionsMenu. Before that, showProgress and hideProgress have no effect.
     */
    private MenuItem refreshItem;
    WebView webView;
    /**
     * -1 marks that the theme index has not been read. onCreate sets it, and onStart applies it
     * again.
     */
    int actionBarStyle = -1;
    private int savedIndex = -1;
    // Flags
    boolean pendingReload = false;
    /**
     * Records an in-progress load, so the spinner can be shown once the menu has been created.
     */
    boolean showRefreshProgress = false;
    /**
     * False by default, so geolocation stays off in onCreate and isGeolocationEnabled returns
     * false.
     */
    boolean geolocationEnabled = false;
    /**
     * True, so onCreate enables built-in zoom controls, zoom support, overview mode and wide
     * viewport.
     */
    private boolean zoomEnabled = true;

    /**
     * Looks up a public no-argument WebView method by name and invokes it. A missing or
     * inaccessible method, or an exception from the call, is caught and ignored.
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
            // Swaps the refresh icon for an indeterminate progress layout.
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    protected final void hideProgress() {
        if (refreshItem != null) {
            // Clearing the action view brings back the plain refresh icon.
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
        setContentView(R.layout.website164691);
        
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

        // The manager has to exist before onPause and onResume call CookieSyncManager.getInstance.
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
        // The path is built from the package name, giving /data/data/<package>/databases/.
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        
        // Plugin state is set only on API level 8 or higher.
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
            // getStringExtra gives null when the extra is missing, and the check below handles
            // null like an empty string.
            navigationPage = intent.getStringExtra("me.mivorio.dev260931.app289592.NAVIGATION_PAGE");
        }
        // Without a page extra, a recreated activity restores the WebView's saved history, while a
        // new one loads the URL from the string resource.
        if (navigationPage == null || navigationPage.equals("")) {
            if (savedInstanceState != null) {
                webView.restoreState(savedInstanceState);
            } else {
                webView.loadUrl(getString(R.string.Website164691_webview_content));
            }
        } else {
            webView.loadUrl("file:///android_asset/Website164691" + navigationPage);            
        }
        
        AnalyticsTracker.activityCreated();
        ActivityHelper.setUp(this);
        
    }


    
    @Override
    protected Dialog onCreateDialog(int id) {
        // Id 0 builds the About dialog; other ids fall back to the default.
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
           
        // The item is found only after both menus are inflated. A load already in progress gets
        // its spinner at this point.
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
        // Back steps through the WebView history while it has pages. Only when there is no earlier
        // page does the default key handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            // Go back in history
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The result is true for refresh and for items that ActionBarHelper handles. Anything else
        // returns the superclass result.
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
        // Analytics are reported before super.onPause. The WebView is paused and cookie syncing
        // stopped after it.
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
        // Reverse of onPause: the WebView resumes and cookie syncing restarts, and then the resume
        // is reported.
        super.onResume();
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        AnalyticsTracker.activityResumed(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // WebView state goes into the bundle beside the base state.
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The stored theme index is applied again whenever the activity starts.
        AnalyticsTracker.activityStarted();
        ActionBarHelper.restoreTheme(getSupportActionBar(), actionBarStyle);
    }

    @Override
    protected void onStop() {
        super.onStop();
        AnalyticsTracker.activityStopped();
    }
    
}
