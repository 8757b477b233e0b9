/*
 * Mutable record pairing a resource id with the target that receives its drawable. IconLoader
 * fills both fields after construction.
 */
package me.mivorio.dev260931.app289592;

final class IconRequest {

    public int resId;
    public DrawableTarget target;
    final IconLoader loader;

    private IconRequest(IconLoader loader) {
        this.loader = loader;
    }

    IconRequest(IconLoader loader, byte b) {
        this(loader);
    }
}
