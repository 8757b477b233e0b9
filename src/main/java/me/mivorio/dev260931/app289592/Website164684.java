/*
 * Hosts a WebView screen. onCreate themes the action bar, configures the WebView and loads one of
 * three things: a bundled asset named by an intent extra, the saved WebView state, or a URL from a
 * string resource. The WebsiteScreen callbacks swap the refresh menu item for a progress spinner,
 * and showProgressOnCreate carries that state until the menu exists. Lifecycle methods report to
 * AnalyticsTracker, pause and resume the WebView by reflection, and stop or start cookie syncing
 * on the CookieSyncManager instance created in onCreate.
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

public class Website164684 extends SherlockActivity implements WebsiteScreen {

	WebView webView;

	/**
	 * -1 means not yet resolved; onCreate asks ActionBarHelper only then, and onStart reapplies
	 * the value on every start.
	 */
	int themeIndex = -1;     // Set in onCreate
	private int unusedIndex = -1;
	boolean customTitleEnabled = false;
	/**
	 * True while a page load is running, so a menu created after the load began still shows the
	 * spinner.
	 */
	boolean showProgressOnCreate = false;
	boolean geolocationEnabled = false;
	/**
	 * Drives built-in zoom controls, zoom support, overview mode and wide viewport together.
	 */
	private boolean zoomEnabled = true;

	/**
	 * Null until onCreateOptionsMenu runs; the indicator methods skip their work while it is null.
	 */
	private MenuItem refreshItem;


	/**
	 * Calls a public no-argument WebView method by name. A missing method or any failure inside it
	 * is swallowed, so the call quietly does nothing on WebViews that lack it.
	 */
	private void invokeWebViewMethod(String methodName) {
		if (webView != null) {
			try {
				WebView.class.getMethod(methodName).invoke(webView);
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
		}
	}

	protected final void showProgressIndicator() {
		if (refreshItem != null) {
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	protected final void hideProgressIndicator() {
		if (refreshItem != null) {
			refreshItem.setActionView(null);
		}
	}

	public void onPageLoadStarted() {
		showProgressOnCreate = true;
		showProgressIndicator();
	}

	public void onPageLoadFinished() {
		showProgressOnCreate = false;
		hideProgressIndicator();
	}

	public boolean isGeolocationEnabled() {
		return geolocationEnabled;
	}

	@Override
	public void onBackPressed() {
		AnalyticsTracker.activityBackPressed(this);
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.website164684);

		if (themeIndex == -1) {
			themeIndex = ActionBarHelper.getThemeIndex(this);
		}

		ActionBar bar = getSupportActionBar();
		if (bar != null) {
			ActionBarHelper.configure(bar, false);
			ActionBarHelper.applyTheme(bar, themeIndex);
		}

		// Must come before onResume and onPause, whose CookieSyncManager.getInstance calls depend
		// on this instance.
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
		// A package name p gives /data/data/p/databases/.
		webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);
		// SDK_INT above 7 means API level 8 or later, where setPluginState exists.
		if (Build.VERSION.SDK_INT > 7) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
		webView.setDownloadListener(new WebViewDownloadListener(this));

		String pageType = "";
		Intent intent = getIntent();

		if (intent != null) {
			pageType = intent.getStringExtra("me.mivorio.dev260931.app289592.NAVIGATION_PAGE");                                                                                                         //$NON-NLS-1$
		}

		// getStringExtra yields null when the extra is absent, so null and empty both fall
		// through; a present extra wins over saved state.
		if ((pageType != null) && (pageType.equals("") == false)) {
			String file = "file:///android_asset/" + "Website164684"+ pageType;
			webView.loadUrl(file);
		} else if (savedInstanceState != null) {
			webView.restoreState(savedInstanceState);
		} else {
			webView.loadUrl(getString(R.string.Website164684_webview_content));
		}

		AnalyticsTracker.activityCreated();
		ActivityHelper.setUp(this);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		// Id 0 is the about dialog; other ids go to the base activity.
		case 0:
			dialog = AboutDialogs.create(this);
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		inflater.inflate(R.menu.default_options_menu, menu);
		refreshItem = menu.findItem(R.id.refresh);
		if (showProgressOnCreate) {
			showProgressIndicator();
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
		boolean handled = false;
		// Back walks the WebView history first; only when no history is left does the key reach
		// super and leave the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK && this.webView.canGoBack()) {
			webView.goBack();
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		switch (item.getItemId()) {
		case R.id.refresh:
			if (webView != null) {
				webView.reload();
			}
			// Reported as handled even when webView is null.
			handled = true;
			break;
		default:
			// Other items try ActionBarHelper first, then the base class.
			handled = ActionBarHelper.handleMenuItem(this, item);
			if (handled == false) {
				handled = super.onOptionsItemSelected(item);
			}
		}
		return handled;
	}

	@Override
	protected void onPause() {
		AnalyticsTracker.activityPausing();
		AnalyticsTracker.activityPaused();
		super.onPause();
		// The WebView is paused after super and cookie sync is stopped; onResume mirrors this with
		// resume and startSync.
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	@Override
	protected void onResume() {
		super.onResume();
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		AnalyticsTracker.activityResumed(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// The WebView state goes into the bundle beside the base state, and onCreate restores it
		// when no navigation extra is present.
		super.onSaveInstanceState(outState);
		webView.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		AnalyticsTracker.activityStarted();
		ActionBarHelper.restoreTheme(getSupportActionBar(), this.themeIndex);
	}

	@Override
	protected void onStop() {
		super.onStop();
		AnalyticsTracker.activityStopped();
	}
}
