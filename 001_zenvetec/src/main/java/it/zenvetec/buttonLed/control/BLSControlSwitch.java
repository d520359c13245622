package it.zenvetec.buttonLed.control;

import it.zenvetec.is.interfaces.IOutputEnvView;

import java.util.Observable;

/*
 * Each notification from the button switches the led
 */
public class BLSControlSwitch extends BLSControlNaive {

	public BLSControlSwitch(IOutputEnvView outEnvView) {
		super(outEnvView, null);
	}

	public void update(Observable source, Object cmd) {
		// Every command switches the led, whatever it says; "true" and "false" alike.
		led.doSwitch();
	}
}
