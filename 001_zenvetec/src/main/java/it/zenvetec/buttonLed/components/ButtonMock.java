package it.zenvetec.buttonLed.components;

import it.zenvetec.is.interfaces.IOutputView;

/*
 * A button on no device: only high(), low() and the actions it is told move it
 */
public class ButtonMock extends DeviceButtonImpl {

	/**
	 * Behaves exactly as DeviceButtonImpl; it overrides nothing.
	 */
	public ButtonMock(String name, IOutputView outView) {
		super(name, outView);
	}
}
