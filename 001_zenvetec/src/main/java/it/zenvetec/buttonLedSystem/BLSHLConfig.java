/*
 * Holds the button, led and control of one system, and the base initTheSystem does nothing.
 * createTheLogicElements gives the control its led before registering it with the button, so no
 * button action can reach a control that still has no led.
 */
package it.zenvetec.buttonLedSystem;

import it.zenvetec.bls.highLevel.interfaces.IBLSControl;
import it.zenvetec.bls.lowLevel.interfaces.IButton;
import it.zenvetec.bls.lowLevel.interfaces.ILed;
import it.zenvetec.is.interfaces.IOutputEnvView;
import it.zenvetec.system.SituatedPlainObject;

/*
 * A button-led system: each subclass creates its concrete devices and control in initTheSystem
 */
public class BLSHLConfig extends SituatedPlainObject {
protected IButton concreteButton;
protected ILed concreteLed;
protected IBLSControl control;

	public BLSHLConfig(IOutputEnvView outEnvView) {
		super(outEnvView);
	}

	protected void initTheSystem() throws Exception {
	}

	protected void createTheLogicElements(IButton button, ILed led, IBLSControl control) {
		control.setLed(led);
		button.addObserver(control);
	}
}
