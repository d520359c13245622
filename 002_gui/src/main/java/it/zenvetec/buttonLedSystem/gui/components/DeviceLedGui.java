/*
 * Adds a 50 by 50 dark grey canvas to the frame's device area at construction. Every state change
 * in DeviceLedImpl goes through show. The override therefore keeps the printed line and sets the
 * canvas to green when the led is on and dark grey when it is off.
 */
package it.zenvetec.buttonLedSystem.gui.components;

import it.zenvetec.bls.highLevel.interfaces.IDevLed;
import it.zenvetec.buttonLed.components.DeviceLedImpl;
import it.zenvetec.buttonLedSystem.gui.interfaces.IDeviceLedGui;
import it.zenvetec.is.interfaces.IOutputEnvView;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/*
 * A led drawn in the frame, framed in the foreground colour: green when on, dark when off
 */
public class DeviceLedGui extends DeviceLedImpl implements IDeviceLedGui {
protected Canvas ledCanvas = new Canvas() {
		// Draws only the border, one pixel in so that it fits the canvas; AWT fills the background
		// colour.
		public void paint(Graphics g) { g.drawRect(0, 0, getWidth() - 1, getHeight() - 1); }
	};

	public DeviceLedGui(String name, IOutputEnvView outEnvView, IDevLed.LedColor ledColor) {
		super(name, outEnvView, ledColor);
		ledCanvas.setPreferredSize(new Dimension(50, 50));
		ledCanvas.setBackground(Color.darkGray);
		outEnvView.getEnv().addPanel(ledCanvas);
	}

	@Override
	protected void show() {
		super.show();
		ledCanvas.setBackground(isOn() ? Color.green : Color.darkGray);
	}
}
