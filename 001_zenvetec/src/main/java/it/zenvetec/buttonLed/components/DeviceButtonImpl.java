package it.zenvetec.buttonLed.components;

import it.zenvetec.bls.lowLevel.interfaces.IButton;
import it.zenvetec.is.interfaces.IObserver;
import it.zenvetec.is.interfaces.IOutputView;
import it.zenvetec.system.SituatedPlainObject;

import java.util.List;
import java.util.Observable;
import java.util.concurrent.CopyOnWriteArrayList;

/*
 * Tells each action to its observers: high() is "true", low() is "false"
 */
public class DeviceButtonImpl extends SituatedPlainObject implements IButton {
protected String name;
protected boolean buttonPressed = false;
/**
 * Copy-on-write: an observer added while an action is being told hears only later actions.
 */
protected List<IObserver> observers = new CopyOnWriteArrayList<IObserver>();

	public DeviceButtonImpl(String name, IOutputView outView) {
		super(outView);
		this.name = name;
	}

	public void execAction(String cmd) {
		// Observers are told in the order they were added.
		for( IObserver obs : observers ) obs.update(null, cmd);
	}

	public void high() {
		// The state changes before observers are told, so they already see isPressed() true.
		buttonPressed = true;
		execAction("true");
	}

	public void low() {
		buttonPressed = false;
		execAction("false");
	}

	/*
	 * What a connection or a device hands to the button is executed as an action
	 */
	public void update(Observable source, Object arg) {
		// Any argument becomes a string: null is told as "null".
		execAction("" + arg);
	}

	public void addObserver(IObserver observer) { observers.add(observer); }

	public boolean isPressed() { return buttonPressed; }

	public int getInput() { return buttonPressed ? 1 : 0; }

	public String getDefaultRep() { return name + "(pressed=" + buttonPressed + ")"; }
}
