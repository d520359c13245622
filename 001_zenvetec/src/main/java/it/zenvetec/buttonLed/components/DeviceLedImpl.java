package it.zenvetec.buttonLed.components;

import it.zenvetec.bls.highLevel.interfaces.IDevLed;
import it.zenvetec.bls.lowLevel.interfaces.ILed;
import it.zenvetec.is.interfaces.IOutputView;
import it.zenvetec.system.SituatedPlainObject;

public class DeviceLedImpl extends SituatedPlainObject implements ILed {
protected String name;
protected IDevLed.LedColor ledColor;
/**
 * Starts off, with nothing shown until the first turnOn or turnOff.
 */
protected boolean ledOn = false;

	public DeviceLedImpl(String name, IOutputView outView, IDevLed.LedColor ledColor) {
		super(outView);
		this.name     = name;
		this.ledColor = ledColor;
	}

	public void turnOn() {
		ledOn = true;
		// Every call shows a line, even when the state is unchanged, so "true" twice prints twice.
		show();
	}

	public void turnOff() {
		ledOn = false;
		show();
	}

	/*
	 * Through turnOn and turnOff, so that a concrete device switches too
	 */
	public void doSwitch() {
		if( isOn() ) turnOff();
		else turnOn();
	}

	/*
	 * Shows the current state; a concrete device shows it in its own way
	 */
	protected void show() {
		println(getDefaultRep());
	}

	public boolean isOn() { return ledOn; }

	/**
	 * For example led(GREEN ON) or led(GREEN OFF).
	 */
	public String getDefaultRep() { return name + "(" + ledColor + (ledOn ? " ON)" : " OFF)"); }

	public IDevLed.LedColor getLedColor() { return ledColor; }
}
