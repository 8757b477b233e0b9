package me.mivorio.dev260931.app289592;

/**
 * Stand-in for the analytics service's notice, which this build does not include: there is
 * nothing to prepare.
 */
final class AnalyticsNotice {

    static void prepare() {
    }
}
