/*
 * Empty marker class. Its only non-private constructor takes a byte, so instances can be created
 * only from within this package.
 */
package me.mivorio.dev260931.app289592;

public final class Sentinel {

	private Sentinel() {
		
	}

	Sentinel(byte b) {
		this();
	}
	
}
