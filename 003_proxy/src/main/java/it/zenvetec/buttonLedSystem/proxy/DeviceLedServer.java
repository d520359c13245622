/*
 * Listens on port 8055 for one client and turns each received line into a call on the LED it was
 * given. startWork keeps retrying until the server support exists. doJob then reads lines until
 * the stream ends, and endWork closes the connection. main shows a green GUI LED in its own
 * window.
 */
package it.zenvetec.buttonLedSystem.proxy;

import it.zenvetec.baseEnv.basicFrame.EnvFrame;
import it.zenvetec.bls.highLevel.interfaces.IDevLed;
import it.zenvetec.bls.lowLevel.interfaces.IDeviceLedImpl;
import it.zenvetec.bls.lowLevel.interfaces.ILed;
import it.zenvetec.buttonLedSystem.gui.components.DeviceLedGui;
import it.zenvetec.is.interfaces.IOutputEnvView;
import it.zenvetec.is.interfaces.protocols.IConnInteraction;
import it.zenvetec.supports.FactoryProtocol;
import it.zenvetec.system.SituatedActiveObject;
import it.zenvetec.system.SituatedSysKb;

import java.awt.Color;

public class DeviceLedServer extends SituatedActiveObject {
public static final int portNum = 8055;	
protected IConnInteraction conn;
protected IDeviceLedImpl concreteLed;
protected String configuration = "";

	public DeviceLedServer(
			IOutputEnvView outEnvView, ILed led ) {
		super(outEnvView, "");
 		concreteLed = led; 
		println("------------------------------------------------------------------");
		println("DeviceLedServer in  it.zenvetec.buttonLedSystem.proxy");
		println("ncores="+SituatedSysKb.numberOfCores+" mem="+Runtime.getRuntime().maxMemory());
		println("BLS with a Button on another node");
		println("Please activate BLSRemoteLed");
 		println("-------------------------------------------------------------------");
 	}
	
  	protected void startWork() throws Exception { 
		initServer();
 	}

 	protected void initServer() {
		// Retries with no pause until createServerProtocolSupport returns.
		while( true ) {
			try {
				// The value is in milliseconds: 60000 is the 60 sec shown in the log line.
				System.setProperty("inputTimeOut", "60000" );
				FactoryProtocol factoryP = new FactoryProtocol(outView, "TCP", "LedServer");
				println("LedSereer WAITING FOR A CONNECTION on "+portNum + " inputTimeOut=60 sec"  ); 
				conn = factoryP.createServerProtocolSupport( portNum );
				break;
			}catch( Exception e) {
				println("DeviceLedServer config ERROR " + e.getMessage() );
			}
		}
 	}
	
 	protected void doJob() throws Exception {
		while( true ) {
			println("DevLedServer RECEIVING ..." );
			String cmd = conn.receiveALine();
			// A null line ends the loop and hands over to endWork.
			if( cmd == null ) break;
			println("LedSereer RECEIVED: " + cmd );
			execTheCommand( cmd );
		}
	}
	
	protected void execTheCommand( String cmd ) {
		// The checks use contains, in this order. So "true" turns the LED on, a line holding both
		// "true" and "false" also turns it on, and a line matching none of the three is ignored.
		if( cmd.contains("true"))        concreteLed.turnOn();
		else if( cmd.contains("false"))  concreteLed.turnOff();
		else if( cmd.contains("switch")) concreteLed.doSwitch();
  	}

 	protected void endWork() throws Exception {
		conn.closeConnection();
	}

	public static void main( String[] args) throws Exception {
 		EnvFrame env 			= new EnvFrame("DevLedServer", Color.cyan, Color.black);
 		env.init();
 		new DeviceLedServer( 
 			env.getOutputEnvView(), 
 			new DeviceLedGui("ledGreen", env.getOutputEnvView(), 
 				IDevLed.LedColor.GREEN)
 			).activate(SituatedSysKb.executorNumberOfCores);
  	 }
	
}
