package me.mivorio.dev260931.app289592;

/**
 * Stand-in for the analytics service, which this build does not include. Nothing calls it.
 */
final class Analytics {
}
