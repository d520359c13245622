/*
 * Builds a GUI button-led system on a fresh frame for each test, clicks its buttons and checks the
 * colour of the led canvas, disposing the frame afterwards.
 */
package it.zenvetec.buttonLedSystem.gui;

import static it.zenvetec.baseEnv.basicFrame.EnvFrameProbe.click;
import static it.zenvetec.baseEnv.basicFrame.EnvFrameProbe.ledColor;
import static org.junit.Assert.assertEquals;

import it.zenvetec.baseEnv.basicFrame.EnvFrame;

import java.awt.Color;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class BLSWithGuiTest {
protected EnvFrame env;

	@Before
	public void openFrame() {
		env = new EnvFrame("BLSWithGuiTest");
		env.init();
	}

	@After
	public void closeFrame() {
		env.dispose();
	}

	@Test
	public void eachClickOnSwitchSwitchesTheLed() {
		new BLSWithGuiSwitchMain(env.getOutputEnvView());
		assertEquals(Color.darkGray, ledColor(env));
		// click dispatches the event synchronously, so the led has changed before the next
		// assertion.
		click(env, "SWITCH");
		assertEquals(Color.green, ledColor(env));
		click(env, "SWITCH");
		assertEquals(Color.darkGray, ledColor(env));
	}

	@Test
	public void trueLightsTheLedAndFalseDarkensIt() {
		new BLSWithGuiLowLevelMain(env.getOutputEnvView());
		click(env, "true");
		// A second true keeps the led on, since turning on is not a switch.
		click(env, "true");
		assertEquals(Color.green, ledColor(env));
		click(env, "false");
		assertEquals(Color.darkGray, ledColor(env));
	}
}
