/*
 * An output view that can also return the environment behind it.
 */
package it.zenvetec.is.interfaces;

public interface IOutputEnvView extends IOutputView {
	public IBasicEnvAwt getEnv();
}
