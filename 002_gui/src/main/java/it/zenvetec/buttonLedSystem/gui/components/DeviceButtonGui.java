/*
 * Adds a panel with one AWT button per command to the frame's device area. A click tells the
 * observers the label text, e.g. SWITCH, without touching pressed, which only high and low change.
 * It needs a view whose getEnv is not null.
 */
package it.zenvetec.buttonLedSystem.gui.components;

import it.zenvetec.buttonLed.components.DeviceButtonImpl;
import it.zenvetec.buttonLedSystem.gui.interfaces.IDeviceButtonGui;
import it.zenvetec.is.interfaces.IOutputEnvView;

import java.awt.Button;
import java.awt.Panel;

/*
 * One AWT button for each command: a click executes that command
 */
public class DeviceButtonGui extends DeviceButtonImpl implements IDeviceButtonGui {

	public DeviceButtonGui(String name, IOutputEnvView outEnvView, String[] commands) {
		super(name, outEnvView);
		Panel buttons = new Panel();
		for( String cmd : commands ) {
			Button button = new Button(cmd);
			button.addActionListener( e -> execAction(cmd) );
			buttons.add(button);
		}
		outEnvView.getEnv().addPanel(buttons);
	}
}
