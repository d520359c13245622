/*
 * Builds a blink system in which a button simulated on screen, offering BLINK and STOP, drives a
 * green LED on a serial port through a blink controller. The constructor calls initSystem, which
 * reads the port name first and then passes button, LED and controller to createTheLogicElements.
 * main opens the frame window and hands its output view to the constructor.
 */
package it.zenvetec.buttonLedSystem.arduino.blinkAtiAct;

import it.zenvetec.baseEnv.basicFrame.EnvFrame;
import it.zenvetec.bls.arduino.components.DeviceLedArduino;
import it.zenvetec.bls.highLevel.interfaces.IBLSControl;
import it.zenvetec.bls.highLevel.interfaces.IDevLed;
import it.zenvetec.bls.lowLevel.interfaces.IDeviceInputImpl;
import it.zenvetec.bls.lowLevel.interfaces.ILed;
import it.zenvetec.bls17Blink.BlsBlinkControl;
import it.zenvetec.buttonLedSystem.BLSHLConfig;
import it.zenvetec.buttonLedSystem.gui.components.DeviceButtonGui;
import it.zenvetec.is.interfaces.IBasicEnvAwt;
import it.zenvetec.is.interfaces.IOutputEnvView;

import java.awt.Color;
import java.io.FileInputStream;
import java.util.Properties;

public class BLSOnArduinoBlinkMain extends BLSHLConfig{
protected  IDeviceInputImpl buttonArduino  ;
/**
 * Default port, kept when config.properties has no comPortName entry or cannot be read.
 */
protected String portName = "COM12";
	
	public BLSOnArduinoBlinkMain(IOutputEnvView outEnvView) {
 			super(outEnvView);
			try {
				initSystem();
			} catch (Exception e) {
 				// Setup failures are only printed, so the object can exist without its components.
 				e.printStackTrace();
			}
	}

	
	protected void setThePort( ){
		try {
			println("The serial port is defined in config.properties");
 			Properties myProperties = new Properties();
 			// A missing file throws into the catch below and leaves portName unchanged.
 			try( FileInputStream in = new FileInputStream("config.properties") ){ myProperties.load(in); }			
			this.portName   = myProperties.getProperty("comPortName", portName);
				//"arduino" & e.g. "COM12" or "ttyXR"
 			println("BLSButtonOnArduinoMain STARTING with port=" + portName);    		
    	}catch(Exception e){
			println("property ERROR "+ e.getMessage());
		} 
	}
	protected void initSystem( ) throws Exception{
		// Must run first, because DeviceLedArduino takes portName when it is built.
		setThePort();
		String[] commands = {"BLINK", "STOP"};
/*
 * the button is simulated
 */
			concreteButton = new DeviceButtonGui("bGui",outEnvView, commands);
/*
 * Creates the control
 */
			IBLSControl controller = new  BlsBlinkControl(outEnvView );	
 			ILed ledPxy    = new DeviceLedArduino ("ledArduino",IDevLed.LedColor.GREEN, portName,outEnvView);
  			createTheLogicElements(  concreteButton, ledPxy, controller);
  	}
 
/*
 * MAIN
 */
	public static void main( String[] args)   throws Exception {
		System.out.println("Arduino: blsSupportNaive.ino ");
		IBasicEnvAwt env = 
				new EnvFrame("DevButtonArduino", Color.yellow, Color.BLACK);
			  env.init() ;
 		new BLSOnArduinoBlinkMain( env.getOutputEnvView() );	
 	}
}
