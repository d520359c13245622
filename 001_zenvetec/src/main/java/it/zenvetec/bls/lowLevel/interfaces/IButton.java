package it.zenvetec.bls.lowLevel.interfaces;

import it.zenvetec.is.interfaces.IObserver;

/*
 * A button tells its observers each action; as an observer itself, it executes what it is told
 */
public interface IButton extends IDeviceInputImpl, IObserver {
	/**
	 * Observers get update with a null source and the action as its argument.
	 */
	public void addObserver(IObserver observer);
}
