package it.zenvetec.baseEnv.basicFrame;

import java.awt.Button;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.util.function.BooleanSupplier;

/*
 * What the tests do in a window: click an AWT button, look at the led, read the output
 */
public class EnvFrameProbe {

	public static void click(EnvFrame env, String label) {
		// Looks one level down only, inside the panels added by addPanel.
		for( Component panel : env.devicePanel.getComponents() ) {
			if( panel instanceof Container ) for( Component c : ((Container) panel).getComponents() ) {
				// Every button with that label is clicked; dispatchEvent runs its listeners before
				// click returns.
				if( c instanceof Button && ((Button) c).getLabel().equals(label) )
					c.dispatchEvent(new ActionEvent(c, ActionEvent.ACTION_PERFORMED, label));
			}
		}
	}

	public static Color ledColor(EnvFrame env) {
		// The first canvas in the device area, or null when there is none.
		for( Component c : env.devicePanel.getComponents() ) if( c instanceof Canvas ) return c.getBackground();
		return null;
	}

	public static String output(EnvFrame env) {
		return env.outputArea.getText();
	}

	/*
	 * true as soon as done, false after 10 seconds
	 */
	public static boolean waitFor(BooleanSupplier done) throws InterruptedException {
		// Polls every 100 ms, up to 100 times; done is asked once more at the end.
		for( int i = 0; i < 100 && !done.getAsBoolean(); i++ ) Thread.sleep(100);
		return done.getAsBoolean();
	}
}
