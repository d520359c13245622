/*
 * Switches a led on, off or over, and reports its state, text and colour.
 */
package it.zenvetec.bls.lowLevel.interfaces;

import it.zenvetec.bls.highLevel.interfaces.IDevLed;

public interface IDeviceLedImpl {
	public void turnOn();
	public void turnOff();
	public void doSwitch();
	public boolean isOn();
	public String getDefaultRep();
	public IDevLed.LedColor getLedColor();
}
