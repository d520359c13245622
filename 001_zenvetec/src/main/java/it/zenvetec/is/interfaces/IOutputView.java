package it.zenvetec.is.interfaces;

/*
 * Where the println text of the system goes
 */
public interface IOutputView {
	/**
	 * One call per line; the receiver adds the line break.
	 */
	public void addOutput(String msg);
}
