/*
 * A final subclass of BaseCache that adds nothing beyond a no-argument constructor.
 */
package me.mivorio.dev260931.app289592;

public final class BitmapCache extends BaseCache {

	
	public BitmapCache() {
		super();
	}

}
