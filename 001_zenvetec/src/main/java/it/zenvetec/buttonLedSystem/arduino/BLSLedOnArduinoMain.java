/*
 * Builds a button-led system in which an on-screen GUI button drives an Arduino led through a
 * BLSControlSwitch, wired by the inherited createTheLogicElements. The constructor calls
 * initTheSystem. It resolves the serial port from config.properties, defaulting to "COM4", before
 * the led opens its connection. Exceptions are printed, not rethrown.
 */
package it.zenvetec.buttonLedSystem.arduino;

import it.zenvetec.baseEnv.basicFrame.EnvFrame;
import it.zenvetec.bls.arduino.components.DeviceLedArduino;
import it.zenvetec.bls.highLevel.interfaces.IDevLed;
import it.zenvetec.buttonLed.control.BLSControlSwitch;
import it.zenvetec.buttonLedSystem.BLSHLConfig;
import it.zenvetec.buttonLedSystem.gui.BLSGuiFactory;
import it.zenvetec.is.interfaces.IBasicEnvAwt;
import it.zenvetec.is.interfaces.IOutputEnvView;

import java.awt.Color;
import java.io.FileInputStream;
import java.util.Properties;

public class BLSLedOnArduinoMain extends BLSHLConfig{
 	protected String portName = "COM4";

 	public BLSLedOnArduinoMain( IOutputEnvView  outEnvView  ) {
 		super( outEnvView  );
 		try {
 			initTheSystem();
 		} catch (Exception e) {
 			e.printStackTrace();
 		}
  	}

 	protected void setThePort(){
 		try {
 			println("The serial port is defined in config.properties");
 			Properties myProperties 	= new Properties();
  			// If the file cannot be opened, FileNotFoundException skips the lookup and the outer
  			// catch prints it, so "COM4" is kept in that case too.
  			try( FileInputStream in = new FileInputStream("config.properties") ){ myProperties.load(in); }
 			// A missing comPortName key keeps "COM4".
 			portName			        = myProperties.getProperty("comPortName", portName);
  			println("BLSButtonOnArduinoMain STARTING with port=" + portName);
 		}catch(Exception e){
 			println("property ERROR " + e.getMessage());
 		}
 	}  
 	
  	protected void initTheSystem() throws Exception{
		setThePort();
   		concreteButton  = BLSGuiFactory.createGuiButton("btnGui", outEnvView, new String[]{"SWITCH"});
  		// DeviceLedArduino connects in its constructor, so portName must already be set here.
  		concreteLed     = new DeviceLedArduino( "ledArduino", IDevLed.LedColor.GREEN, portName, outEnvView   );
 		control         = new BLSControlSwitch(outEnvView);
 		createTheLogicElements(concreteButton, concreteLed, control);
  	}
 		
	public static void main(String[] args) throws Exception {
 		System.out.println("Arduino: blsSupportNaive.ino ");
 		// The frame is initialised first so that its output view exists when passed to the
 		// constructor.
 		IBasicEnvAwt env= new EnvFrame("BLSLedOnArduinoMain", Color.white, Color.BLACK);
		env.init();
		new BLSLedOnArduinoMain( env.getOutputEnvView()  );
 	}
    
}
