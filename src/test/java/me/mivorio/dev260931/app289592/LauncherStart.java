/*
 * Native graphics mode makes Robolectric render real pixels, so drawing the decor view onto a
 * Canvas backed by an ARGB_8888 bitmap captures the laid-out launcher.
 */
package me.mivorio.dev260931.app289592;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start in its host (README): opens the launcher under Robolectric, lets the icons
 * arrive and saves a picture of the screen to target/launcher.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherStart {

    @Test
    public void start() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().visible().get();
        ViewGroup panel = (ViewGroup)launcher.findViewById(R.id.panel);
        // Waits on the last row's icon, since the worker serves requests in order.
        LauncherActivityTest.awaitIcons((ImageView)panel.getChildAt(panel.getChildCount() - 1).findViewById(R.id.icon));
        View screen = launcher.getWindow().getDecorView();
        // The decor view's size comes from layout after visible(); a zero width or height would
        // make createBitmap throw IllegalArgumentException.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The relative path resolves against the working directory, and the target directory must
        // already exist or the stream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
