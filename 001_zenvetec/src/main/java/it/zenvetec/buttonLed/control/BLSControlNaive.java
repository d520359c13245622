/*
 * Maps button commands onto the led. When the constructor got null, setLed must supply a led
 * before the first update. Comparing against the literal first means a null command is ignored
 * like any other text rather than thrown.
 */
package it.zenvetec.buttonLed.control;

import it.zenvetec.bls.highLevel.interfaces.IBLSControl;
import it.zenvetec.bls.lowLevel.interfaces.ILed;
import it.zenvetec.is.interfaces.IOutputView;
import it.zenvetec.system.SituatedPlainObject;

import java.util.Observable;

/*
 * "true" from the button turns the led on, "false" turns it off
 */
public class BLSControlNaive extends SituatedPlainObject implements IBLSControl {
protected ILed led;

	public BLSControlNaive(IOutputView outView, ILed led) {
		super(outView);
		this.led = led;
	}

	public void setLed(ILed led) { this.led = led; }

	public void update(Observable source, Object cmd) {
		if( "true".equals(cmd) ) led.turnOn();
		else if( "false".equals(cmd) ) led.turnOff();
	}
}
