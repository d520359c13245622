/*
 * Builds a button-led system in which both the button and the led are Arduino devices on the same
 * serial port. They are wired through a BLSControlSwitch by the inherited createTheLogicElements.
 * The constructor runs initTheSystem, which first resolves the port name from config.properties so
 * that both devices are created with it. Any exception is printed rather than thrown.
 */
package it.zenvetec.buttonLedSystem.arduino;

import it.zenvetec.baseEnv.basicFrame.EnvFrame;
import it.zenvetec.bls.arduino.components.DeviceButtonArduino;
import it.zenvetec.bls.arduino.components.DeviceLedArduino;
import it.zenvetec.bls.highLevel.interfaces.IDevLed;
import it.zenvetec.buttonLed.control.BLSControlSwitch;
import it.zenvetec.buttonLedSystem.BLSHLConfig;
import it.zenvetec.is.interfaces.IBasicEnvAwt;
import it.zenvetec.is.interfaces.IOutputEnvView;

import java.awt.Color;
import java.io.FileInputStream;
import java.util.Properties;

public class BLSButtonLedOnArduinoMain extends BLSHLConfig{
 	protected String portName = "COM12";

 	public BLSButtonLedOnArduinoMain( IOutputEnvView  outEnvView  ) {
 		super( outEnvView  );
 		try {
 			initTheSystem();
 		} catch (Exception e) {
 			e.printStackTrace();
 		}
  	}
 	
  	protected void initTheSystem() throws Exception{
		// Must run before the device constructors, which open their connections immediately using
		// portName.
		setThePort();
   		concreteButton  = new DeviceButtonArduino( "btnGui", outEnvView, portName );
 		control         = new BLSControlSwitch(outEnvView);
 		concreteLed     = new DeviceLedArduino( "ledArduino", IDevLed.LedColor.GREEN, portName, outEnvView   );
 		createTheLogicElements(concreteButton, concreteLed, control);	
  	}
 	
 	protected void setThePort(){
 		try {
 			println("The serial port is defined in config.properties");
 			Properties myProperties 	= new Properties();
  			// Try-with-resources closes the stream even when load fails, before the exception
  			// reaches the outer catch.
  			try( FileInputStream in = new FileInputStream("config.properties") ){ myProperties.load(in); }
 			// If config.properties cannot be read from the working directory, or comPortName is
 			// missing, "COM12" is kept.
 			portName			        = myProperties.getProperty("comPortName", portName);
  			println("BLSButtonOnArduinoMain STARTING with port=" + portName);
 		}catch(Exception e){
 			println("property ERROR " + e.getMessage());
 		}
 	}
  
	public static void main(String[] args) throws Exception {
 		System.out.println("Arduino: blsSupportNaive.ino ");
 		// The frame is initialised first so that its output view can be passed to the system
 		// constructor.
 		IBasicEnvAwt env= new EnvFrame("DevButtonArduino", Color.yellow, Color.BLACK);
		env.init();
		new BLSButtonLedOnArduinoMain( env.getOutputEnvView()  );
 	}
}
