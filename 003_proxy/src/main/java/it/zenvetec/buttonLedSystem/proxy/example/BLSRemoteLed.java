/*
 * Builds a button-led system with a local GUI button and a led reached over the network through a
 * proxy. The constructor prints a banner and runs the overridden initTheSystem. That method first
 * reads the remote host and the proxy kind from config.properties through setTheHost. It then
 * creates a one-command button and picks an active or passive led proxy aimed at that host and
 * DeviceLedServer.portNum. Finally it passes the button, the led and a switch control to the
 * inherited createTheLogicElements. main opens an AWT frame, builds the system and calls doJob.
 */
package it.zenvetec.buttonLedSystem.proxy.example;

import it.zenvetec.baseEnv.basicFrame.EnvFrame;
import it.zenvetec.bls.highLevel.interfaces.IDevLed;
import it.zenvetec.buttonLed.control.BLSControlSwitch;
import it.zenvetec.buttonLedSystem.BLSHLConfig;
import it.zenvetec.buttonLedSystem.gui.components.DeviceButtonGui;
import it.zenvetec.buttonLedSystem.proxy.DeviceLedActiveProxy;
import it.zenvetec.buttonLedSystem.proxy.DeviceLedPassiveProxy;
import it.zenvetec.buttonLedSystem.proxy.DeviceLedServer;
import it.zenvetec.is.interfaces.IBasicEnvAwt;
import it.zenvetec.is.interfaces.IOutputEnvView;
import it.zenvetec.system.SituatedSysKb;

import java.awt.Color;
import java.io.FileInputStream;
import java.util.Properties;

public class BLSRemoteLed extends BLSHLConfig{
	/**
	 * Set by setTheHost. It stays null if the property file cannot be read, and that null is then
	 * passed on to the proxy constructor.
	 */
	protected String hostAddr          = null;
	/**
	 * Stays false unless the property is exactly the string true, and false selects
	 * DeviceLedPassiveProxy.
	 */
	protected boolean ledProxyActive   = false;
	
	public BLSRemoteLed(IOutputEnvView outEnvView )  {
		super(outEnvView);
		println("------------------------------------------------------------------");
		println("BUTTON LOCAL - LED REMOTE");
		println("------------------------------------------------------------------");
		println("BLSRemoteLed in it.zenvetec.buttonLedSystem.proxy");
		println("ncores="+SituatedSysKb.numberOfCores+" mem="+Runtime.getRuntime().maxMemory() );
		println("BLS with a Led on another node");
		println("Please activate BLSRemoteButton (or DeviceLedServer)");
		println("-------------------------------------------------------------------");
		try {
			initTheSystem();
		}catch( Exception e ) {
			e.printStackTrace();
		}
	}
 	/* ---------------------------------------------------------
 	 * DOJOB
 	 * ---------------------------------------------------------
 	 */
	public void doJob() throws Exception { 		
	}	 	

 	protected void setTheHost(){
 		//Read property
		Properties myProperties;
		try {
			myProperties = new Properties();
			try( FileInputStream in = new FileInputStream("config.properties") ){ myProperties.load(in); }  
			hostAddr = myProperties.getProperty("remoteHostaddress");
			// A missing key makes getProperty return null, so the equals call throws. The catch
			// then leaves ledProxyActive false while hostAddr keeps the value already read. The
			// check is case-sensitive, so True counts as false.
			ledProxyActive = myProperties.getProperty("ledProxyActive").equals("true");
			println("STARTING with remoteHostaddress= "+hostAddr+" ledProxyActive=" + ledProxyActive );
		} catch( Exception e) {
			println("property ERROR "+e.getMessage()); 
		}
 	}
 	
 	/* ---------------------------------------------------------
 	 * Override activation of CONCRETE devices
 	 * ---------------------------------------------------------
 	 */
 	@Override
	protected void initTheSystem() throws Exception{
		// This call must come before the led is built, since both the host and the proxy choice
		// come from it.
		setTheHost();
		String[] commands = new String[1];
		commands[0]="switch";
		concreteButton = new DeviceButtonGui("bGui", outEnvView, commands );
		// When ledProxyActive is true the active proxy is chosen, otherwise the passive one. Both
		// get the same name, colour, host and port.
		concreteLed    = ledProxyActive ? new DeviceLedActiveProxy( "ledGreen", IDevLed.LedColor.GREEN, hostAddr,DeviceLedServer.portNum, outEnvView)
				: new DeviceLedPassiveProxy( "ledGreen", IDevLed.LedColor.GREEN, hostAddr,DeviceLedServer.portNum, outEnvView);
		control        = new BLSControlSwitch( outEnvView );		
		createTheLogicElements( concreteButton, concreteLed, control);
	}	
 	
 	
	public static void main(String[] args) throws Exception{
		IBasicEnvAwt env = new EnvFrame("BLSRemoteLed", Color.yellow, Color.black );		
		env.init();
		BLSRemoteLed system = new BLSRemoteLed( env.getOutputEnvView() );
		// doJob has an empty body, so main returns as soon as construction ends.
		system.doJob();
	}
}
