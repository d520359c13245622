/*
 * A windowed environment: output views, a status bar and a place for device panels.
 */
package it.zenvetec.is.interfaces;

import java.awt.Component;

public interface IBasicEnvAwt {
	public void init();
	public IOutputView getOutputView();
	public IOutputEnvView getOutputEnvView();
	public void writeOnStatusBar(String msg, int fontSize);
	public void addPanel(Component panel);
}
