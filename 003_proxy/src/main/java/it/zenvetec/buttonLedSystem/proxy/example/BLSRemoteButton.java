/*
 * Builds a button-led system in which the button is served over the network and the led is a local
 * GUI device. The constructor prints a banner and then runs the overridden initTheSystem. That
 * method activates a DeviceButtonServer on the shared thread executor, creates the GUI led and the
 * switch control, and hands all three to the inherited createTheLogicElements. main opens an AWT
 * frame and passes its output view to the constructor.
 */
package it.zenvetec.buttonLedSystem.proxy.example;

import it.zenvetec.baseEnv.basicFrame.EnvFrame;
import it.zenvetec.bls.highLevel.interfaces.IDevLed;
import it.zenvetec.buttonLed.control.BLSControlSwitch;
import it.zenvetec.buttonLedSystem.BLSHLConfig;
import it.zenvetec.buttonLedSystem.gui.components.DeviceLedGui;
import it.zenvetec.buttonLedSystem.proxy.DeviceButtonServer;
import it.zenvetec.is.interfaces.IBasicEnvAwt;
import it.zenvetec.is.interfaces.IOutputEnvView;
import it.zenvetec.system.SituatedSysKb;

import java.awt.Color;

public class BLSRemoteButton extends BLSHLConfig{
	public BLSRemoteButton(IOutputEnvView outEnvView )  {
		super(outEnvView);
		println("------------------------------------------------------------------");
		println("BUTTON REMOTE - LED LOCAL");
		println("------------------------------------------------------------------");
		println("BLSRemoteButton in it.zenvetec.buttonLedSystem.proxy");
		println("ncores="+SituatedSysKb.numberOfCores+" mem="+Runtime.getRuntime().maxMemory() );		
		println("BLS with a Button on another node");
		println("This application inherits from BLSHLConfig and:");
		println("\tcreates and injects a concrete GUI-based Led");
		println("\tcreates and injects a DeviceButtonServer using a concrete ButtonMock ");
		println("\tcreates and injects a BLSControlSwitch ");
		println("Please, execute BLSRemoteLed (or DeviceButtonProxy or AndroidBlsLedremote)");
		println("-------------------------------------------------------------------");
		// Exceptions from setup are printed and swallowed, so the constructor still returns even
		// if setup failed part way.
		try {
			initTheSystem();
		}catch( Exception e ) {
			e.printStackTrace();
		}
	}
	
 	/* ---------------------------------------------------------
 	 * Override activation of CONCRETE devices
 	 * ---------------------------------------------------------
 	 */
 	@Override
	protected void initTheSystem() throws Exception{
		//Device server-side. Activated 'earlier'
 		DeviceButtonServer button = new DeviceButtonServer(outView, 60000);
 		// The server is activated before the led and control are created, so it is already running
 		// on SituatedSysKb.executor4Thread when createTheLogicElements receives it.
 		button.activate( SituatedSysKb.executor4Thread );
 		
 		concreteLed    = new DeviceLedGui( "ledGreen", outEnvView, IDevLed.LedColor.GREEN );
 		control        = new BLSControlSwitch( outEnvView );
 		createTheLogicElements( button, concreteLed, control);		
	}	

	public static void main(String[] args) throws Exception{				
		IBasicEnvAwt env = new EnvFrame("BLSRemoteButton", Color.green, Color.black );		
		// The frame is initialised first, so the view passed on comes from an initialised frame.
		env.init();
		new BLSRemoteButton( env.getOutputEnvView() );
	}
}
