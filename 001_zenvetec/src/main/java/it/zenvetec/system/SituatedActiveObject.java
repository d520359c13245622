/*
 * activate returns at once and runs startWork, doJob and endWork in that order on a thread of the
 * given executor. An exception in any step skips the steps after it and is printed with the name
 * and the message.
 */
package it.zenvetec.system;

import it.zenvetec.is.interfaces.IOutputView;

import java.util.concurrent.Executor;

public abstract class SituatedActiveObject extends SituatedPlainObject {
protected String name;

	public SituatedActiveObject(IOutputView outView, String name) {
		super(outView);
		this.name = name;
	}

	protected abstract void startWork() throws Exception;
	protected abstract void doJob() throws Exception;
	protected abstract void endWork() throws Exception;

	public void activate(Executor executor) {
		executor.execute( () -> {
			try {
				startWork();
				doJob();
				endWork();
			}catch( Exception e ) {
				println(name + " ERROR " + e.getMessage());
			}
		});
	}
}
