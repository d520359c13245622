/*
 * An LED facade that builds its networked LED on an executor thread. This keeps the caller from
 * blocking on the passive proxy's connect loop. ledProxy stays null until startWork finishes.
 * Until then, commands are dropped, and queries answer from this object's own name and color.
 */
package it.zenvetec.buttonLedSystem.proxy;

import it.zenvetec.bls.highLevel.interfaces.IDevLed;
import it.zenvetec.bls.lowLevel.interfaces.IDeviceLedImpl;
import it.zenvetec.bls.lowLevel.interfaces.ILed;
import it.zenvetec.is.interfaces.IOutputEnvView;
import it.zenvetec.system.SituatedActiveObject;
import it.zenvetec.system.SituatedSysKb;

public class DeviceLedActiveProxy extends SituatedActiveObject implements ILed {
protected String name = "";  
protected IDevLed.LedColor color;
protected String hostName = "";
protected int portNum = 0;
/**
 * volatile makes the assignment done on the worker thread visible to the threads that call the LED
 * methods.
 */
protected volatile IDeviceLedImpl ledProxy;
	
 	public DeviceLedActiveProxy(String name, IDevLed.LedColor color,
			String hostName, int portNum, IOutputEnvView outEnvView) throws Exception {
		super(outEnvView, name);
		this.name = name;
		this.color = color;
		this.hostName = hostName;
		this.portNum = portNum;
		println("DeviceLedActiveProxy " + hostName + ":" + portNum);
 		// activate is the last step, so startWork reads name, color, host and port only after they
 		// are set.
 		this.activate(SituatedSysKb.executor4Thread );		
	}

	/**
	 * Nothing to repeat: all the work is building the proxy in startWork.
	 */
	protected void doJob() throws Exception {
	}

	protected void startWork() throws Exception {
		// This constructor retries every 5 s until connected, so ledProxy can stay null for a long
		// time.
		ledProxy = new DeviceLedPassiveProxy(name, color, hostName, portNum, outEnvView);
	}

	protected void endWork() throws Exception {
	}
	@Override
	public void turnOn() {
		try {
			// A command that arrives while ledProxy is null is silently dropped, not queued.
			if( ledProxy != null) ledProxy.turnOn();
		}catch(Exception e) {
			println("DeviceLedActiveProxy turnOn ERROR " + e.getMessage());
		}
	}

	@Override
	public void turnOff() {
		try {
			if( ledProxy != null) ledProxy.turnOff();
		}catch(Exception e) {
			println("DeviceLedActiveProxy turnOff ERROR " + e.getMessage());
		}
	}

	@Override
	public void doSwitch() {
		try {
			if( ledProxy != null) ledProxy.doSwitch();
		}catch(Exception e) {
			println("DeviceLedActiveProxy doSwitch ERROR " + e.getMessage());
		}
	}

	@Override
	public boolean isOn() {
		// Until startWork completes, the led is off with its own name and color.
		return ledProxy != null && ledProxy.isOn();
	}

	@Override
	public String getDefaultRep() {
		// Falls back to the plain name given to the constructor.
		return ledProxy != null ? ledProxy.getDefaultRep() : name;
	}

	@Override
	public IDevLed.LedColor getLedColor() {
		return ledProxy != null ? ledProxy.getLedColor() : color;
	}

}
