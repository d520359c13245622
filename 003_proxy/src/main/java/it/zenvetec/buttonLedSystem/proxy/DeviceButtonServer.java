/*
 * Accepts one TCP client on port 8055 and turns each received line into a press of a ButtonMock.
 * startWork opens the server support, doJob reads lines until the stream ends, and endWork closes
 * the connection. The IButton methods delegate to the same mock, so callers see the state that
 * doJob sets.
 */
package it.zenvetec.buttonLedSystem.proxy;

import it.zenvetec.baseEnv.basicFrame.EnvFrame;
import it.zenvetec.bls.lowLevel.interfaces.IButton;
import it.zenvetec.buttonLed.components.ButtonMock;
import it.zenvetec.is.interfaces.IBasicEnvAwt;
import it.zenvetec.is.interfaces.IObserver;
import it.zenvetec.is.interfaces.IOutputView;
import it.zenvetec.is.interfaces.protocols.IConnInteraction;
import it.zenvetec.supports.FactoryProtocol;
import it.zenvetec.system.SituatedActiveObject;
import it.zenvetec.system.SituatedSysKb;

import java.awt.Color;
import java.util.Observable;

/*
 * Receives "true"/"false" lines over TCP and drives a ButtonMock accordingly
 */
public class DeviceButtonServer extends SituatedActiveObject implements IButton {
public static final int portNum = 8055;	
protected IConnInteraction conn;
/**
 * Field initializers run after the superclass constructor returns, so this sees whatever
 * outEnvView that constructor left.
 */
protected IButton button = new ButtonMock("bmock", outEnvView);
protected int waitTime ;
	
	public DeviceButtonServer(IOutputView outView, int waitTime) throws Exception {
		super(outView, "DevButtonServer");
 		this.waitTime = waitTime;
 	}

	protected void startWork() throws Exception {
		try {
			// waitTime is in milliseconds: with the 10000 passed by main, the log reports 10 secs.
			// The property is set before the factory and server support are created.
			System.setProperty("inputTimeOut", ""+waitTime );
			FactoryProtocol factoryP = new FactoryProtocol(null, "TCP", "ButtonServer");
			println("WAITING FOR A CONNECTION on port " + portNum + " for " + waitTime/1000 + " secs"  ); 
			// A failure is printed and thrown on, so the job ends before doJob.
			conn = factoryP.createServerProtocolSupport( portNum );
		}catch( Exception e) {
			e.printStackTrace();
			throw e;
		}
	}
 	
	protected void doJob() throws Exception {
		while( true ) {
			println("ButtonServer RECEIVING ..." );
			String input = conn.receiveALine();
			// A null line ends the loop and lets the lifecycle move on to endWork.
			if( input == null ) break;
			println("ButtonServer RECEIVED: " + input );
			// The match ignores case. Any other line, even an empty one, counts as low.
			if( input.equalsIgnoreCase("true")) button.high();
			else button.low();
		} 
	}

	protected void endWork() throws Exception {
		conn.closeConnection();
	}
	
	protected void setUSBConnection() {
   		println(" *** Attempt a USBConnection (for Android device) *** ");
		try {
			Runtime.getRuntime().exec("sudo dhclient usb0");			
		}catch(Exception e) {
			println("DeviceButtonServer: I'm NOT working under Linux");
		}
	
	}

	/**
	 * Every IButton call is forwarded to the mock, which holds the only button state.
	 */
	@Override
	public int getInput() { return button.getInput(); }

	@Override
	public String getDefaultRep() { return button.getDefaultRep(); }

	@Override
	public void update(Observable source, Object arg) { button.update(source, arg); }

	@Override
	public void addObserver(IObserver observer) { button.addObserver(observer);  }

	@Override
	public boolean isPressed() { return  button.isPressed(); }

	@Override
	public void high() { button.high(); }

	@Override
	public void low() { button.low(); }

	
	
	
	public static void main( String[] args) throws Exception{
		IBasicEnvAwt env 		= new EnvFrame("ButtonServer", Color.yellow, Color.black);
		env.init();
		env.writeOnStatusBar("ButtonServer",14);
		// The system knowledge base is initialised before the server is built, and before
		// executor4Thread is read for activate.
		SituatedSysKb.init();
		DeviceButtonServer bs = 
			new DeviceButtonServer(env.getOutputView(), 10000);
		
		// The constructor only stores its arguments. Listening, receiving and closing happen after
		// activation.
		bs.activate(SituatedSysKb.executor4Thread);
 	} 

}
