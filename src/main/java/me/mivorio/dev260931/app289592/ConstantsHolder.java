/*
 * Holds one shared Options instance, created eagerly when the class is first initialized.
 */
package me.mivorio.dev260931.app289592;

final class ConstantsHolder {

	public static final Options OPTIONS = new Options((byte) 0);

}
