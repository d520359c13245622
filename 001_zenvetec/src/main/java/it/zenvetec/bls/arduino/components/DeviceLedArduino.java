/*
 * Drives an LED on an Arduino over a serial connection from BlsArduinoSysKb, writing "1" to turn
 * it on and "0" to turn it off. DeviceLedImpl keeps the logical on/off state. Each turn method
 * checks isOn first, so a line goes out only on a real change, and the parent state is updated
 * after the send.
 */
package it.zenvetec.bls.arduino.components;

import it.zenvetec.bls.highLevel.interfaces.IDevLed;
import it.zenvetec.buttonLed.components.DeviceLedImpl;
import it.zenvetec.buttonLedSystem.arduino.BlsArduinoSysKb;
import it.zenvetec.is.interfaces.IOutputEnvView;
import it.zenvetec.is.interfaces.protocols.IConnInteraction;
import it.zenvetec.supports.FactoryProtocol;
import it.zenvetec.system.SituatedSysKb;

public class DeviceLedArduino extends DeviceLedImpl {
	protected String PORT_NAME     ;
 	protected IConnInteraction conn; 
 	protected FactoryProtocol factoryProtocol;
 

	public DeviceLedArduino( String name, IDevLed.LedColor  ledColor, String portName, IOutputEnvView outView) throws Exception {
		super(name, outView, ledColor);
		this.PORT_NAME  = portName;
  		myconfigure();
 	}
	
	protected void myconfigure(){
 		try {
  			// A failure is printed and leaves conn null; turnOn and turnOff then update only the
  			// parent state.
  			conn = BlsArduinoSysKb.getConnection(outView  ,  PORT_NAME );
  		} catch (Exception e) {
  			e.printStackTrace();
  		}
 	}
	
	@Override
	public void turnOn() {
 		try {
 			if( ! isOn() && conn != null){
 				// If sendALine throws, super.turnOn is skipped, so the led keeps its previous
 				// state.
 				conn.sendALine("1");
 			}
 			super.turnOn();
		} catch (Exception e) {
 			println("DeviceLedArduino turnOn ERROR " + e.getMessage());
		}
 	}
	
 	@Override
	public void turnOff() {
 		try {
 			if( isOn() && conn != null) conn.sendALine("0");
			super.turnOff();
 		} catch (Exception e) {
			 println("DeviceLedArduino turnOff ERROR " + e.getMessage());
		}
 	}
  	/**
  	 * Empty override, so this class draws nothing itself.
  	 */
  	protected void show(){  
  	}
   	
	public void testBlink() throws Exception{
 		// Ten cycles of 500 ms on and 500 ms off, about ten seconds in total, after which the
 		// connection is closed.
 		for(int i=1; i<=10;i++ ) {
  			println("blink " + i);
 			turnOn();
  			Thread.sleep(500);
 			turnOff();
 			Thread.sleep(500);
 		}
  		close();
	}
 
  	protected void close(){
  		try {
  			conn.closeConnection();
		} catch (Exception e) {
			println("DeviceLedArduino close ERROR:" + e.getMessage());
		}
  	}
  	
 	public static void main( String[] args ) throws Exception{
 		DeviceLedArduino ledPxy = new DeviceLedArduino("ledArdpxy", IDevLed.LedColor.GREEN, "COM4", SituatedSysKb.standardOutEnvView );
  		System.out.println("Arduino: ledServerNaive.ino ");
  		ledPxy.testBlink();
 	}
    
}
