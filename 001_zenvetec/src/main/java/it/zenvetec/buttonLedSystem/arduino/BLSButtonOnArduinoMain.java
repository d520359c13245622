/*
 * Builds a button-led system with a physical Arduino button and an on-screen led from
 * BLSGuiFactory. The two are joined by a BLSControlSwitch through createTheLogicElements,
 * inherited from BLSHLConfig. The constructor runs initSystem, which resolves the serial port from
 * config.properties and then creates the devices. Exceptions are printed rather than thrown.
 */
package it.zenvetec.buttonLedSystem.arduino;

import it.zenvetec.baseEnv.basicFrame.EnvFrame;
import it.zenvetec.bls.arduino.components.DeviceButtonArduino;
import it.zenvetec.bls.highLevel.interfaces.IDevLed;
import it.zenvetec.buttonLed.control.BLSControlSwitch;
import it.zenvetec.buttonLedSystem.BLSHLConfig;
import it.zenvetec.buttonLedSystem.gui.BLSGuiFactory;
import it.zenvetec.is.interfaces.IBasicEnvAwt;
import it.zenvetec.is.interfaces.IOutputEnvView;

import java.awt.Color;
import java.io.FileInputStream;
import java.util.Properties;

public class BLSButtonOnArduinoMain extends BLSHLConfig{
 	protected String portName = "COM12";
 
 	public BLSButtonOnArduinoMain( IOutputEnvView  outEnvView  ) {
 		super( outEnvView  );
 		try {
 			initSystem();
 		} catch (Exception e) {
 			e.printStackTrace();
 		}
  	}
  
 	protected void setThePort(){
 		try {
 			println("The serial port is defined in config.properties");
 			Properties myProperties 	= new Properties();
  			// A missing file raises FileNotFoundException, which the outer catch prints, so the
  			// lookup below is skipped.
  			try( FileInputStream in = new FileInputStream("config.properties") ){ myProperties.load(in); }
 			// An unreadable file, or a file without comPortName, leaves the "COM12" default.
 			portName			        = myProperties.getProperty("comPortName", portName);
  			println("BLSButtonOnArduinoMain STARTING with port=" + portName);
 		}catch(Exception e){
 			println("property ERROR " + e.getMessage());
 		}
 	} 	
 	
 	protected void initSystem() throws Exception{
 		// The port is resolved before DeviceButtonArduino is built, since its constructor connects
 		// at once.
 		setThePort();
   		concreteButton = new DeviceButtonArduino("btnGui",outEnvView, portName );
   		// Only the button uses the serial port; the led is drawn in the GUI.
   		concreteLed    = BLSGuiFactory.createGuiLed("ledGui", outEnvView, IDevLed.LedColor.GREEN);
 		control        = new BLSControlSwitch( outEnvView );
 		createTheLogicElements( concreteButton, concreteLed, control  );
  	}
 		
	public static void main(String[] args) throws Exception {
 		System.out.println("Arduino: blsSupportNaive.ino ");
 		// The frame is initialised first so that its output view can be handed to the constructor
 		// below.
 		IBasicEnvAwt env= new EnvFrame("DevButtonArduino", Color.yellow, Color.BLACK);
		env.init();
		new BLSButtonOnArduinoMain( env.getOutputEnvView()  );
 	}
}
