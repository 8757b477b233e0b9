package me.mivorio.dev260931.app289592;

import android.app.Activity;

/**
 * Stand-in for the analytics service's lifecycle tracker, which this build does not include:
 * every call is accepted and nothing is sent.
 */
final class AnalyticsTracker {

    static void activityCreated() {
    }

    static void activityStarted() {
    }

    static void activityResumed(Activity activity) {
    }

    static void activityPausing() {
    }

    static void activityPaused() {
    }

    static void activityStopped() {
    }

    static void activityDestroyed() {
    }

    static void activityBackPressed(Activity activity) {
    }
}
