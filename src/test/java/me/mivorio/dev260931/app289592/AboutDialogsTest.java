/*
 * Opens dialog 0 on Website164684 and checks the About dialog built for it: the title contains
 * app_name, the version line ends with the installed versionName, the developer line and separator
 * are visible, and four views, the analytics notice among them, are hidden.
 */
package me.mivorio.dev260931.app289592;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutDialogsTest {

    @Test
    public void dialogZeroShowsTheAppsDetails() throws Exception {
        Website164684 screen = Robolectric.setupActivity(Website164684.class);
        screen.showDialog(0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Read from the package manager so the expectation follows whatever versionName the build
        // declares.
        String versionName = screen.getPackageManager().getPackageInfo(screen.getPackageName(), 0).versionName;

        assertTrue(shadowOf(dialog).getTitle().toString().contains(screen.getString(R.string.app_name)));
        assertTrue(text(dialog, R.id.app_version).endsWith(" " + versionName));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.app_developer).getVisibility());
        assertTrue(text(dialog, R.id.build_version).endsWith(" 4.0.9/299"));
        assertTrue(text(dialog, R.id.copyright).endsWith(" 2014"));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.about_separator).getVisibility());
        // Each of these four views must be GONE, not merely INVISIBLE.
        for (int id : new int[] {R.id.about_mivorio, R.id.mivorio_logo, R.id.mivorio_banner, R.id.analytics_notice}) {
            assertEquals(View.GONE, dialog.findViewById(id).getVisibility());
        }
    }

    private static String text(AlertDialog dialog, int id) {
        // Throws ClassCastException if the view found is not a TextView, and NullPointerException
        // if no view has that id.
        return ((TextView)dialog.findViewById(id)).getText().toString();
    }
}
