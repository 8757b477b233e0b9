package me.mivorio.dev260931.app289592;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Html;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

final class AboutDialogs {
    
    /**
     * Called from the activities' onCreateDialog for id 0. Each call inflates and returns a new
     * dialog, which is not shown yet.
     */
    static AlertDialog create(Context context) {
        final String title = context.getString(R.string.about_dialog_title, context.getString(R.string.app_name));
        
        // The same themed wrapper is used both to inflate the view and to build the dialog, so the
        // AboutDialog style reaches the content and the dialog frame alike.
        final ContextThemeWrapper wrapper = new ContextThemeWrapper(context, R.style.AboutDialog);
        
        final View view = View.inflate(wrapper, R.layout.about_dialog, null);

        TextView textView = (TextView)view.findViewById(R.id.app_version);
        if (textView != null) {
            // The version and developer lines pass through Html.fromHtml, so markup such as the
            // bold tags around the developer argument is rendered rather than shown literally.
            textView.setText(Html.fromHtml(context.getString(R.string.about_dialog_app_version, AboutDialogs.getVersionName(context))));
        }
        
        textView = (TextView)view.findViewById(R.id.app_developer);
        if (textView != null) {
            textView.setText(Html.fromHtml(context.getString(R.string.about_dialog_developed_by, "<b>Sample Studio</b>")));
            textView.setVisibility(View.VISIBLE);
        }

        textView = (TextView)view.findViewById(R.id.build_version);
        if (textView != null) {
            // The build line is two values joined by a slash and inserted as plain text, without
            // HTML parsing.
            textView.setText(context.getString(R.string.about_dialog_build_version, "4.0.9" + "/" + "299"));
        }

        textView = (TextView)view.findViewById(R.id.copyright);
        if (textView != null) {
            textView.setText(context.getString(R.string.about_dialog_copyright, "2014"));
        }
        
        // The separator is forced visible. The branding views below are set to GONE, so they are
        // removed from the layout and take no space.
        View sep = view.findViewById(R.id.about_separator);
        if (sep != null) {
            sep.setVisibility(View.VISIBLE);
        }
        
        View about = view.findViewById(R.id.about_mivorio);
        if (about != null) {
            about.setVisibility(View.GONE);
        }
        
        about = view.findViewById(R.id.mivorio_logo);
        if (about != null) {
            about.setVisibility(View.GONE);
        }

        about = view.findViewById(R.id.mivorio_banner);
        if (about != null) {
            about.setVisibility(View.GONE);
        }

        // prepare() runs before the notice view is looked up, and the view is hidden afterwards
        // whatever prepare did.
        AnalyticsNotice.prepare();
        View analyticsNotice = view.findViewById(R.id.analytics_notice);
        if (analyticsNotice != null) {
            analyticsNotice.setVisibility(View.GONE);
        }

        
        // The OK button has a null listener, so pressing it only closes the dialog.
        return new AlertDialog.Builder(wrapper)
                .setTitle(title)
                .setView(view)
                .setPositiveButton(android.R.string.ok, null)
                .setIcon(R.drawable.ic_launcher_icon)
                .create();
    }
    
    private static String getVersionName(Context context) {
        String result = "";
        try {
            // Only versionName is read. If the package is not found, the result stays empty.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            result = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {}
        return result;
    }
}
