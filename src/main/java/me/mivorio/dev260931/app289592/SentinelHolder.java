/*
 * Holds a shared Sentinel, created eagerly when the class is initialized.
 */
package me.mivorio.dev260931.app289592;

final class SentinelHolder {

	public static final Sentinel INSTANCE = new Sentinel((byte) 0);

}
