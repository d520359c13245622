package it.zenvetec.bls.highLevel.interfaces;

import it.zenvetec.bls.lowLevel.interfaces.ILed;
import it.zenvetec.is.interfaces.IObserver;

/*
 * Observes the button and drives the led
 */
public interface IBLSControl extends IObserver {
	/**
	 * Set this before the button first notifies, since update drives the led.
	 */
	public void setLed(ILed led);
}
