/*
 * Reads an input device's state and drives it high or low.
 */
package it.zenvetec.bls.lowLevel.interfaces;

public interface IDeviceInputImpl {
	public int getInput();
	public String getDefaultRep();
	public boolean isPressed();
	public void high();
	public void low();
}
