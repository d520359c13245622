/*
 * Static helpers that build the GUI-backed LED and button devices and return them as IDeviceLedGui
 * and IDeviceButtonGui, so callers depend only on those interfaces.
 */
package it.zenvetec.buttonLedSystem.gui;

import it.zenvetec.bls.highLevel.interfaces.IDevLed;
import it.zenvetec.buttonLedSystem.gui.components.DeviceButtonGui;
import it.zenvetec.buttonLedSystem.gui.components.DeviceLedGui;
import it.zenvetec.buttonLedSystem.gui.interfaces.IDeviceButtonGui;
import it.zenvetec.buttonLedSystem.gui.interfaces.IDeviceLedGui;
import it.zenvetec.is.interfaces.IOutputEnvView;

public class BLSGuiFactory {

	public static IDeviceLedGui createGuiLed(String name, IOutputEnvView outEnvView, IDevLed.LedColor color) throws Exception{
			return new DeviceLedGui(name, outEnvView, color);
	}

	/**
	 * cmd goes to DeviceButtonGui as given, with no check here for null or empty.
	 */
	public static IDeviceButtonGui createGuiButton(String name, IOutputEnvView outEnvView, String[] cmd) {
		return new DeviceButtonGui(name, outEnvView, cmd);
	}

}
