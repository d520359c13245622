/*
 * Adapts an Arduino button on a serial port to DeviceButtonImpl. The constructor stores the port
 * name and opens a connection through BlsArduinoSysKb. execAction passes only "0" on to the parent
 * handler. high and low set buttonPressed directly, then send "1" or "0" through that same filter.
 */
package it.zenvetec.bls.arduino.components;

import it.zenvetec.buttonLed.components.DeviceButtonImpl;
import it.zenvetec.buttonLedSystem.arduino.BlsArduinoSysKb;
import it.zenvetec.is.interfaces.IOutputView;
import it.zenvetec.is.interfaces.protocols.IConnInteraction;
import it.zenvetec.supports.FactoryProtocol;
import it.zenvetec.system.SituatedSysKb;

import jssc.SerialPort;

/*
 * Warning:
 * pressing the button through the Arduino device
 * sends 0 (low) !!!
 * 
 */
public class DeviceButtonArduino extends DeviceButtonImpl {
 	protected String PORT_NAME  ;
	protected IConnInteraction portConn; 
 	protected SerialPort serialPort;
	protected int n                  = 0;
	protected FactoryProtocol factoryProtocol;
    
	public DeviceButtonArduino( String name, IOutputView outView, String PORT_NAME ) {
		super(name, outView);
		this.PORT_NAME  = PORT_NAME;
		myconfigure();
 	}
	
 	protected void myconfigure(){
 		try {
  			// Unlike the led, this device passes itself to getConnection; a failure is printed and
  			// leaves portConn null.
  			portConn = BlsArduinoSysKb.getConnection(outView  ,  PORT_NAME, this);
  		} catch (Exception e) {
  			e.printStackTrace();
  		}
 	}
 
 	@Override
	public void execAction(String cmd) {
 		// Newlines are stripped so "0\n" equals "0"; any other text is dropped without reaching
 		// super.execAction.
 		cmd = cmd.replaceAll("\n", "");
  		if( cmd.equals("0") ){
 			println("DeviceButtonArduino cmd=" + cmd);
			//button "pressed" when 0 is received
 			super.execAction(cmd);
 		}
 	}
 	
	protected void close(){
  		try {
  			// If the connection was never opened, portConn is null and the resulting
  			// NullPointerException is caught and printed here.
  			portConn.closeConnection();
		} catch (Exception e) {
			println("DevButtonArduino close ERROR:" + e.getMessage());
		}
  	}
   	
	 /*
	 * PUBLIC METHODS
	 */
	public void high(){	//button pressed
 		//To simulate the app	
 		buttonPressed = true;
        // "1" is discarded by the filter in execAction, so this call only changes the
        // buttonPressed flag.
        execAction("1");
 	}
	public void low(){ //button released	
		buttonPressed = false;
		execAction("0");
	}
    
 	public static void main(String[] args) throws Exception{
 		new DeviceButtonArduino("btnArduino", SituatedSysKb.standardOutEnvView, "COM4");
  		System.out.println("Arduino: buttonserverNaive.ino ");
    }
}
