/*
 * Sets up a low-level button-LED system in an AWT window. The constructor creates a GUI button and
 * a green GUI LED, gives the LED to a BLSControlNaive controller, and makes the controller an
 * observer of the button. Any exception during setup is only printed, so the object can be left
 * partly initialised.
 */
package it.zenvetec.buttonLedSystem.gui;

import it.zenvetec.baseEnv.basicFrame.EnvFrame;
import it.zenvetec.bls.highLevel.interfaces.IBLSControl;
import it.zenvetec.bls.highLevel.interfaces.IDevLed;
import it.zenvetec.bls.lowLevel.interfaces.IButton;
import it.zenvetec.bls.lowLevel.interfaces.ILed;
import it.zenvetec.buttonLed.control.BLSControlNaive;
import it.zenvetec.is.interfaces.IBasicEnvAwt;
import it.zenvetec.is.interfaces.IOutputEnvView;
import it.zenvetec.system.SituatedPlainObject;

public class BLSWithGuiLowLevelMain extends SituatedPlainObject {
	

	protected ILed ledGreen;
	protected IBLSControl controller;
	protected IButton button;
	
	public BLSWithGuiLowLevelMain(IOutputEnvView outEnvView) {
		super( outEnvView);
		
		try {
			initLowLevel();					
		} catch (Exception e) {
			this.println("BLSHLConfigERROR " + e.getMessage());
		}
	}
	
	protected void initConcreteDevices() throws Exception {
		// These two strings become the commands of the GUI button.
		String[] commands = {"false", "true"};
		button = BLSGuiFactory.createGuiButton("bGui", outEnvView, commands);
		ledGreen = BLSGuiFactory.createGuiLed("ledGreen", outEnvView, IDevLed.LedColor.GREEN);
	}

	protected void initLowLevel() throws Exception {
		initConcreteDevices();
		controller = new BLSControlNaive(outView, ledGreen);
		// The observer is added last, so both the controller and its LED exist before the
		// controller is attached to the button.
		button.addObserver(controller);
	}

	public static void main(String[] args) throws Exception {
		IBasicEnvAwt env = new EnvFrame("BLSWithGui");
		env.init();
		new BLSWithGuiLowLevelMain(env.getOutputEnvView());
	}

}
