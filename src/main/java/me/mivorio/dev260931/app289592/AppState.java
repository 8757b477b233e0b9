/*
 * Holds process-wide static references to eleven shared components plus a set of int and boolean
 * fields, none of them exposed by accessors in this class. No code here assigns the component
 * references, so they keep their default null. stepA through stepD null-check the same eleven
 * references in declaration order, but every branch is empty, so calling them in any order changes
 * no state. stepE has no body.
 */
package me.mivorio.dev260931.app289592;

public final class AppState {

    /**
     * Both flags are compile-time false, so any expression that depends on them takes its false
     * branch.
     */
    private static final boolean featureA = false;
    private static final boolean featureB = false;
    private static Database database;
    private static WebListener webListener;
    private static ProgressListener progressListener;
    private static SettingsHolder settingsHolder;
    private static Preferences preferences;
    private static Logger logger;
    private static Tracker tracker;
    private static ConfigHolder configHolder;
    private static BitmapCache bitmapCache;
    private static Analytics analytics;
    private static Updater updater;
    /**
     * Every int field here starts at -1 except valueG, which starts at 0. No method in this class
     * changes any of them.
     */
    private static int valueC = -1;
    private static int valueD = -1;
    private static int valueE = -1;
    private static int valueF = -1;
    private static int valueG = 0;
    private static int valueH = -1;
    private static int valueI = -1;
    private static int valueJ = -1;
    private static int valueK = -1;
    private static int valueL = -1;
    private static int valueM = -1;
    private static int valueN = -1;
    private static int valueO = -1;
    private static int valueP = -1;
    private static int valueQ = -1;
    private static int valueR = -1;
    private static int valueS = -1;
    private static int valueT = -1;
    private static int valueU = -1;
    private static int valueV = -1;
    private static int valueW = -1;
    private static int valueX = -1;
    /**
     * Unlike featureA and featureB, this flag is not final, but nothing in this class sets it.
     */
    private static boolean featureY = false;
    /**
     * With featureA false this is Math.max(0, 7), which is 7. With featureA true it would be
     * Math.max(1, 7), still 7, so the flag cannot change the result.
     */
    private static final int MIN_LEVEL = Math.max(featureA ? 1 : 0, 7);

    /**
     * Tests database, webListener, progressListener, settingsHolder, preferences, logger, tracker,
     * configHolder, bitmapCache, analytics and updater for null, and does nothing on either
     * outcome.
     */
    static void stepA() {
        if (database != null) {
        }
        if (webListener != null) {
        }
        if (progressListener != null) {
        }
        if (settingsHolder != null) {
        }
        if (preferences != null) {
        }
        if (logger != null) {
        }
        if (tracker != null) {
        }
        if (configHolder != null) {
        }
        if (bitmapCache != null) {
        }
        if (analytics != null) {
        }
        if (updater != null) {
        }
    }

    static void stepB() {
        if (database != null) {
        }
        if (webListener != null) {
        }
        if (progressListener != null) {
        }
        if (settingsHolder != null) {
        }
        if (preferences != null) {
        }
        if (logger != null) {
        }
        if (tracker != null) {
        }
        if (configHolder != null) {
        }
        if (bitmapCache != null) {
        }
        if (analytics != null) {
        }
        if (updater != null) {
        }
    }

    static void stepC() {
        if (database != null) {
        }
        if (webListener != null) {
        }
        if (progressListener != null) {
        }
        if (settingsHolder != null) {
        }
        if (preferences != null) {
        }
        if (logger != null) {
        }
        if (tracker != null) {
        }
        if (configHolder != null) {
        }
        if (bitmapCache != null) {
        }
        if (analytics != null) {
        }
        if (updater != null) {
        }
    }

    static void stepD() {
        if (database != null) {
        }
        if (webListener != null) {
        }
        if (progressListener != null) {
        }
        if (settingsHolder != null) {
        }
        if (preferences != null) {
        }
        if (logger != null) {
        }
        if (tracker != null) {
        }
        if (configHolder != null) {
        }
        if (bitmapCache != null) {
        }
        if (analytics != null) {
        }
        if (updater != null) {
        }
    }

    static void stepE() {
    }
}
