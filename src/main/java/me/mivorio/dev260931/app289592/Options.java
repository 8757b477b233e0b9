/*
 * Holds no state; the byte constructor ignores its argument and delegates to the private one.
 */
package me.mivorio.dev260931.app289592;

public final class Options {

	private Options() {
	}

	Options(byte b) {
		this();
	}
}
