/*
 * Names the led colours a device can report; only green exists.
 */
package it.zenvetec.bls.highLevel.interfaces;

public interface IDevLed {
	public enum LedColor { GREEN }
}
