/*
 * Gives subclasses a println that goes to the output view, or to standard output when the view is
 * null. outEnvView is set only when that view is an IOutputEnvView and stays null otherwise.
 */
package it.zenvetec.system;

import it.zenvetec.is.interfaces.IOutputEnvView;
import it.zenvetec.is.interfaces.IOutputView;

public class SituatedPlainObject {
protected IOutputView outView;
protected IOutputEnvView outEnvView;

	public SituatedPlainObject(IOutputView outView) {
		this.outView = outView;
		if( outView instanceof IOutputEnvView ) outEnvView = (IOutputEnvView) outView;
	}

	public void println(String msg) {
		if( outView != null ) outView.addOutput(msg);
		else System.out.println(msg);
	}
}
