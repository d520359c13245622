/*
 * An LED that sends each command to a remote server as one text line ("true", "false" or "switch")
 * and then applies it to its local state. The constructor blocks in connect until a client
 * connection succeeds or the thread is interrupted.
 */
package it.zenvetec.buttonLedSystem.proxy;

import it.zenvetec.bls.highLevel.interfaces.IDevLed;
import it.zenvetec.buttonLed.components.DeviceLedImpl;
import it.zenvetec.is.interfaces.IOutputEnvView;
import it.zenvetec.is.interfaces.protocols.IConnInteraction;
import it.zenvetec.supports.FactoryProtocol;

public class DeviceLedPassiveProxy extends DeviceLedImpl   {
protected String name  = "";	
protected String hostName = "";
protected int portNum = 0;
protected IConnInteraction conn = null;
protected String cmd = "";
protected FactoryProtocol factoryP;

	public DeviceLedPassiveProxy(String name, IDevLed.LedColor ledColor, 
			String hostName, int portNum, IOutputEnvView outView) throws Exception {
		super(name, outView, ledColor);
		this.hostName = hostName;
		this.portNum  = portNum;
		// One factory is built once and reused for every connection attempt.
		factoryP      = new FactoryProtocol(outView, "TCP", "LedProxy");
		connect();
	}
	
 	protected void connect(){
		// A failed attempt is not printed; it just sleeps 5 s and tries again. An interrupt stops
		// retrying with conn still null, and then commands change only the local state.
		while( true) {
			try {	 
				println("DeviceLedPassiveProxy attempt to connect to " + hostName + ":" + portNum + " ... " );
				conn = factoryP.createClientProtocolSupport( hostName, portNum );
				println("DevLedPassiveProxy connected to " + hostName + ":" + portNum ); 
				break;
			}catch( Exception e) {
				try {
					Thread.sleep(5000);	//wait five seconds
				} catch (InterruptedException e1) {
					break;
				}
			}
		}
  	}
	
	@Override
	public void turnOn() {
  		// forwardDispatch catches send errors, so super.turnOn runs whether or not the line
  		// reached the server.
  		forwardDispatch( "true"  );
		super.turnOn();  
	}

	@Override
	public void turnOff() {
		forwardDispatch( "false" );
		super.turnOff();
 	}
	
	@Override
	public void doSwitch() {
		forwardDispatch( "switch" );
		super.doSwitch(); 
	}
	

	/**
	 * Does nothing when conn is null. An exception from sendALine is printed and not rethrown.
	 */
	protected void forwardDispatch(  String cmd ) {
		try {
			if( conn != null ) {
				conn.sendALine( cmd );
			}
		}catch( Exception e) {
			println("DeviceLedPassiveProxy ERROR " + e.getMessage() );
		}
	}

	@Override
	public boolean isOn() {
 		// Reports only the local state; the remote LED is never queried.
 		return super.isOn();
	}
 
	}
