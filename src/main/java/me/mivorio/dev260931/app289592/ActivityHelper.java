package me.mivorio.dev260931.app289592;

import android.app.Activity;

/**
 * Keeps no state, so calling setUp again changes nothing.
 */
final class ActivityHelper {

    /**
     * Called once a website screen is built; the screens need nothing more of it yet.
     */
    static void setUp(Activity activity) {
    }
}
