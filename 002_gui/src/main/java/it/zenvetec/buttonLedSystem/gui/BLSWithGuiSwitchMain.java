/*
 * Sets up a button-LED system in an AWT window, with a GUI button whose only command is SWITCH and
 * a BLSControlSwitch controller. The constructor builds the button, green LED and controller, then
 * hands all three to the inherited createTheLogicElements. Setup errors are printed as a stack
 * trace rather than thrown.
 */
package it.zenvetec.buttonLedSystem.gui;

import it.zenvetec.baseEnv.basicFrame.EnvFrame;
import it.zenvetec.bls.highLevel.interfaces.IDevLed;
import it.zenvetec.buttonLed.control.BLSControlSwitch;
import it.zenvetec.buttonLedSystem.BLSHLConfig;
import it.zenvetec.is.interfaces.IBasicEnvAwt;
import it.zenvetec.is.interfaces.IOutputEnvView;

public class BLSWithGuiSwitchMain extends BLSHLConfig {
	

	public BLSWithGuiSwitchMain(IOutputEnvView outEnvView) {
		super(outEnvView);
		try {
			initTheSystem();
		} catch (Exception e) {
			e.printStackTrace();			
		}
	}
	
	protected void initTheSystem() throws Exception  {
		String[] commands = {"SWITCH"};
		concreteButton =  BLSGuiFactory.createGuiButton("bGui", outEnvView, commands);
		concreteLed = BLSGuiFactory.createGuiLed("ledGreen", outEnvView, IDevLed.LedColor.GREEN);
		control = new BLSControlSwitch(outEnvView);
		// The call comes last because it takes the button, LED and controller that were just
		// created as arguments.
		createTheLogicElements( concreteButton, concreteLed, control) ;	
	 }

	public static void main(String[] args) throws Exception {
		IBasicEnvAwt env = new EnvFrame("BLSWithGuiSwitch");
		env.init();
		new BLSWithGuiSwitchMain(env.getOutputEnvView());
	}

}
