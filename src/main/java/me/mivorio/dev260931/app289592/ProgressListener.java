/*
 * A final, package-private class with no fields, constructors or methods declared.
 */
package me.mivorio.dev260931.app289592;

final class ProgressListener {
}
