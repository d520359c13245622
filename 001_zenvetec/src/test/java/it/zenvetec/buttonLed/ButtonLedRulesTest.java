/*
 * Checks the button and naive control rules in memory, with no frame. output::add serves as the
 * output view, so output holds each println in order.
 */
package it.zenvetec.buttonLed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import it.zenvetec.bls.highLevel.interfaces.IDevLed;
import it.zenvetec.buttonLed.components.DeviceButtonImpl;
import it.zenvetec.buttonLed.components.DeviceLedImpl;
import it.zenvetec.buttonLed.control.BLSControlNaive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ButtonLedRulesTest {
/**
 * JUnit creates a new instance for each test, so each test starts with an empty list.
 */
protected List<String> output = new ArrayList<String>();

	@Test
	public void theButtonTellsItsObserversEachAction() {
		List<Object> told = new ArrayList<Object>();
		DeviceButtonImpl button = new DeviceButtonImpl("b", output::add);
		button.addObserver( (source, cmd) -> told.add(cmd) );
		button.high();
		assertTrue(button.isPressed());
		button.low();
		assertFalse(button.isPressed());
		// update passes its argument through as text, so SWITCH reaches the observer unchanged and
		// pressed stays false.
		button.update(null, "SWITCH");
		assertEquals(Arrays.asList("true", "false", "SWITCH"), told);
	}

	@Test
	public void theNaiveControlIgnoresOtherCommandsAndTheLedShowsEachChange() {
		DeviceLedImpl led = new DeviceLedImpl("led", output::add, IDevLed.LedColor.GREEN);
		BLSControlNaive control = new BLSControlNaive(output::add, led);
		control.update(null, "true");
		// SWITCH matches neither literal, so the led stays on and prints nothing.
		control.update(null, "SWITCH");
		assertTrue(led.isOn());
		led.doSwitch();
		assertFalse(led.isOn());
		// Only the two state changes print; the control itself prints nothing.
		assertEquals(Arrays.asList("led(GREEN ON)", "led(GREEN OFF)"), output);
	}
}
