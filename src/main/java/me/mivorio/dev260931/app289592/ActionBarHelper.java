/*
 * Static helpers for a Sherlock action bar: enabling the home-as-up affordance, painting the bar
 * with a color picked by index from the action_bar_colors array, and handling the About menu item
 * by showing dialog 0.
 */
package me.mivorio.dev260931.app289592;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

final class ActionBarHelper {

    /**
     * The app's setting action_bar_theme: an index into the action_bar_colors array.
     */
    static int getThemeIndex(Context context) {
        return context.getResources().getInteger(R.integer.action_bar_theme);
    }

    static void configure(ActionBar bar, boolean homeAsUp) {
        bar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    static void applyTheme(ActionBar bar, int themeIndex) {
        TypedArray colors = bar.getThemedContext().getResources().obtainTypedArray(R.array.action_bar_colors);
        // getColor falls back to 0, a fully transparent color, when the array defines no color at
        // that index.
        bar.setBackgroundDrawable(new ColorDrawable(colors.getColor(themeIndex, 0)));
        // Recycling hands the TypedArray back for reuse, so it must come after the color has been
        // read.
        colors.recycle();
    }

    static void restoreTheme(ActionBar bar, int themeIndex) {
        if (bar != null) {
            applyTheme(bar, themeIndex);
        }
    }

    /**
     * Answers the default menu's About item with dialog 0; gives false for any other item.
     */
    static boolean handleMenuItem(Activity activity, MenuItem item) {
        if (item.getItemId() != R.id.about) {
            return false;
        }
        activity.showDialog(0);
        return true;
    }
}
