/*
 * Mirrors every high and low press of a local button to a remote peer over TCP. The constructor
 * reads the peer host from config.properties and then blocks until a client connection succeeds.
 * After that, each high or low sends "true" or "false" as one line before the local state is
 * updated. main connects and then runs six press/release cycles.
 */
package it.zenvetec.buttonLedSystem.proxy;

import it.zenvetec.buttonLed.components.DeviceButtonImpl;
import it.zenvetec.is.interfaces.IOutputEnvView;
import it.zenvetec.is.interfaces.protocols.IConnInteraction;
import it.zenvetec.supports.FactoryProtocol;
import it.zenvetec.system.SituatedSysKb;

import java.io.FileInputStream;
import java.util.Properties;

public class DeviceButtonProxy extends DeviceButtonImpl {
protected String name = "";		
protected String hostAddr = "";
protected int portNum = 0;
protected IConnInteraction conn;
protected String cmd = "";

	public DeviceButtonProxy(String name, IOutputEnvView outEnvView, int portNum) throws Exception {
		super(name, outEnvView);
		this.portNum = portNum;
		// Called from the constructor, so a new instance exists only once a connection is up.
		connect();		
	}
 
	protected void setTheHost() {
		try{
			Properties myProperties = new Properties();
			// The file is opened relative to the working directory, and try-with-resources closes
			// it even when load fails.
			try( FileInputStream in = new FileInputStream("config.properties") ){ myProperties.load(in); }
			// getProperty returns null when the key is absent. If reading fails, the catch only
			// prints, and hostAddr keeps its empty default.
			hostAddr = myProperties.getProperty("remoteHostaddress");			
			println("DeviceButtonProxy STARTING with remoteHostaddress= " + hostAddr);				
		}catch(Exception e){
			println("property ERROR " + e.getMessage() );	 
		}	
	}	
	
	protected void connect(){
		setTheHost();
		// Retries with no pause between attempts and exits only through break, after
		// createClientProtocolSupport returns.
		while( true ) {
			try {
				println("DeviceButtonProxy connecting to port ... " + portNum  );
				FactoryProtocol factoryP = new FactoryProtocol(this.outView, "TCP", "btnPxy");
				conn = factoryP.createClientProtocolSupport( hostAddr, portNum );
				println("DeviceButtonProxy connected");
				break;
			}catch( Exception e) {
				println("DeviceButtonProxy ERROR " + e.getMessage() );
			}
		}
	}
	
	@Override
	public void high() {
		try {
			println("DeviceButtonProxy high");  
			cmd = "true";
			// The line goes out before super.high runs. A send exception jumps to the catch, so
			// the local state is then not changed.
			if( conn != null ) {
				conn.sendALine(cmd);
			}
			super.high();
		}catch( Exception e) {
			println("DeviceButtonProxy ERROR " + e.getMessage() );  
		}
	}
	
	@Override
	public void low() {
		try {
			println("DeviceButtonProxy low");  
			cmd = "false";
			if( conn != null ) {
				conn.sendALine(cmd);
			}
			super.low();
		}catch( Exception e) {
			println("DeviceButtonProxy ERROR " + e.getMessage() );  
		}
	}
	
	/**
	 * The parameter shadows the cmd field. Only "high" triggers an action; any other string is
	 * just printed.
	 */
	public void execAction(String cmd) {
		println("DeviceButtonProxy execAction:" + cmd); 
		if( cmd.equals("high")) high();
	}

	
	public static void main(  String[] args) throws Exception{
		DeviceButtonProxy lp = new DeviceButtonProxy("btnPxy", SituatedSysKb.standardOutEnvView, DeviceButtonServer.portNum);
		Thread.sleep(2000); //give the time to connect
		// Each cycle takes about 1.6 s: 800 ms, then high, then 800 ms, then low.
		for( int i=1; i<=6; i++) {
				Thread.sleep(800);
				lp.high();
				Thread.sleep(800);
				lp.low();
		}	
 		System.out.println("BYE");
	} 
}
