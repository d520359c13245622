/*
 * Runs each Arduino program against a board process on a pseudo-terminal named after a port, and
 * checks either the lines the board prints or the colour of the GUI led. startBoard writes
 * config.properties with that port and starts the process. A reader thread then copies each
 * printed line into boardPrinted, and startBoard waits until the port file exists. A fresh frame
 * opens before each test and is disposed after it, together with the board process.
 */
package it.zenvetec.buttonLedSystem.arduino;

import static it.zenvetec.baseEnv.basicFrame.EnvFrameProbe.click;
import static it.zenvetec.baseEnv.basicFrame.EnvFrameProbe.ledColor;
import static it.zenvetec.baseEnv.basicFrame.EnvFrameProbe.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import it.zenvetec.baseEnv.basicFrame.EnvFrame;
import it.zenvetec.bls.arduino.components.DeviceButtonArduino;
import it.zenvetec.bls.arduino.components.DeviceLedArduino;
import it.zenvetec.buttonLedSystem.arduino.blinkAtiAct.BLSOnArduinoBlinkMain;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/*
 * The board is the stand-in stubs/arduino on a pseudo-terminal: what the program writes to the
 * port is read from the stand-in's output, a line written to its input is what the board sends.
 * Each test has a port name of its own, since a port name keeps its open connection.
 */
public class ArduinoJobsTest {
protected Process board;
protected BlockingQueue<String> boardPrinted = new LinkedBlockingQueue<String>();
protected EnvFrame env;

	@Before
	public void openFrame() {
		env = new EnvFrame("ArduinoJobsTest");
		env.init();
	}

	@After
	public void stopBoard() {
		env.dispose();
		// Destroying the process ends its output stream, so the reader thread's loop stops.
		if( board != null ) board.destroy();
	}

	protected void startBoard(String port) throws Exception {
		Files.write(Paths.get("config.properties"), ("comPortName=" + port + "\n").getBytes());
		board = new ProcessBuilder("bash", "../stubs/arduino", port).start();
		new Thread( () -> {
			try( BufferedReader printed = new BufferedReader(new InputStreamReader(board.getInputStream())) ) {
				for( String line; (line = printed.readLine()) != null; ) boardPrinted.add(line);
			}catch( Exception e ) { }
		}).start();
		// Without this wait the program could try to open the port before the board has created
		// it; waitFor gives up after ten seconds.
		waitFor( () -> Files.exists(Paths.get(port)) );
	}

	protected void boardSends(String line) throws Exception {
		OutputStream toBoard = board.getOutputStream();
		toBoard.write((line + "\n").getBytes());
		toBoard.flush();
	}

	/**
	 * Returns null after three seconds without a line, which then fails the assertEquals that
	 * called it.
	 */
	protected String boardPrints() throws Exception {
		return boardPrinted.poll(3, TimeUnit.SECONDS);
	}

	@Test
	public void theLedBlinksTenTimesThenTheProgramEnds() throws Exception {
		startBoard("COM4");
		DeviceLedArduino.main(new String[0]);
		for( int i = 1; i <= 10; i++ ) {
			assertEquals("1", boardPrints());
			assertEquals("0", boardPrints());
		}
		// poll without a timeout only checks that nothing more was already queued when the tenth 0
		// arrived.
		assertNull(boardPrinted.poll());
	}

	@Test
	public void onlyAZeroFromTheBoardPressesTheButton() throws Exception {
		startBoard("COM4B");
		List<String> output = new CopyOnWriteArrayList<String>();
		List<Object> told = new CopyOnWriteArrayList<Object>();
		new DeviceButtonArduino("btnArduino", output::add, "COM4B").addObserver( (source, cmd) -> told.add(cmd) );
		// The board sends 1 before 0, and the assertions expect only the 0 to be logged and passed
		// to observers.
		boardSends("1");
		boardSends("0");
		assertTrue(waitFor( () -> output.contains("DeviceButtonArduino cmd=0") ));
		// Counts every log line that starts with the cmd prefix, so a logged 1 would raise the
		// count to two.
		assertEquals(1, output.stream().filter( line -> line.startsWith("DeviceButtonArduino cmd") ).count());
		assertEquals(List.of("0"), told);
	}

	@Test
	public void eachPressSwitchesTheBoardsLedOnTheSharedPort() throws Exception {
		startBoard("COM12");
		new BLSButtonLedOnArduinoMain(env.getOutputEnvView());
		// Each 0 from the board is a press, and the program answers by writing the new led state:
		// 1, then 0.
		boardSends("0");
		assertEquals("1", boardPrints());
		boardSends("0");
		assertEquals("0", boardPrints());
	}

	@Test
	public void eachPressSwitchesTheGuiLed() throws Exception {
		startBoard("COM13");
		new BLSButtonOnArduinoMain(env.getOutputEnvView());
		boardSends("0");
		// The GUI led changes on the serial thread, so the test polls instead of checking at once.
		assertTrue(waitFor( () -> Color.green.equals(ledColor(env)) ));
		boardSends("0");
		assertTrue(waitFor( () -> Color.darkGray.equals(ledColor(env)) ));
	}

	@Test
	public void eachClickOnSwitchSwitchesTheBoardsLed() throws Exception {
		startBoard("COM14");
		new BLSLedOnArduinoMain(env.getOutputEnvView());
		click(env, "SWITCH");
		assertEquals("1", boardPrints());
		click(env, "SWITCH");
		assertEquals("0", boardPrints());
	}

	@Test
	public void blinkUntilStopWhichLeavesTheLedOff() throws Exception {
		startBoard("COM15");
		new BLSOnArduinoBlinkMain(env.getOutputEnvView());
		click(env, "BLINK");
		assertEquals("1", boardPrints());
		assertEquals("0", boardPrints());
		assertEquals("1", boardPrints());
		click(env, "STOP");
		assertEquals("0", boardPrints());
		// 1200 ms is longer than two 500 ms half-periods, so a blinker still running after STOP
		// would have printed.
		assertNull(boardPrinted.poll(1200, TimeUnit.MILLISECONDS));
	}
}
