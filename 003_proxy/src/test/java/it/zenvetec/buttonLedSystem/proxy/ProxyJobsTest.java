/*
 * Runs the proxy programs and servers in one JVM, each with its own frame, and checks led colours
 * and output text across the connection. Before each test the thread pools are replaced and
 * config.properties is rewritten with localhost and ledProxyActive false. After each test every
 * frame opened is disposed.
 */
package it.zenvetec.buttonLedSystem.proxy;

import static it.zenvetec.baseEnv.basicFrame.EnvFrameProbe.click;
import static it.zenvetec.baseEnv.basicFrame.EnvFrameProbe.ledColor;
import static it.zenvetec.baseEnv.basicFrame.EnvFrameProbe.output;
import static it.zenvetec.baseEnv.basicFrame.EnvFrameProbe.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import it.zenvetec.baseEnv.basicFrame.EnvFrame;
import it.zenvetec.bls.highLevel.interfaces.IDevLed;
import it.zenvetec.buttonLedSystem.gui.components.DeviceLedGui;
import it.zenvetec.buttonLedSystem.proxy.example.BLSRemoteButton;
import it.zenvetec.buttonLedSystem.proxy.example.BLSRemoteLed;
import it.zenvetec.supports.FactoryProtocol;
import it.zenvetec.system.SituatedSysKb;

import java.awt.Color;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/*
 * The two nodes are two programs on localhost, port 8055
 */
public class ProxyJobsTest {
protected List<EnvFrame> frames = new ArrayList<EnvFrame>();

	@Before
	public void setUp() throws Exception {
		// the servers of earlier tests keep their threads
		SituatedSysKb.init();
		writeConfig(false);
	}

	@After
	public void closeFrames() {
		for( EnvFrame env : frames ) env.dispose();
	}

	protected void writeConfig(boolean ledProxyActive) throws Exception {
		// Rewrites the whole file, so each test sees only the settings it wrote last.
		Files.write(Paths.get("config.properties"), ("remoteHostaddress=localhost\nledProxyActive=" + ledProxyActive + "\n").getBytes());
	}

	protected EnvFrame frame(String title) {
		EnvFrame env = new EnvFrame(title);
		env.init();
		frames.add(env);
		return env;
	}

	protected EnvFrame startLedServer() {
		EnvFrame env = frame("DevLedServer");
		new DeviceLedServer(env.getOutputEnvView(), new DeviceLedGui("ledGreen", env.getOutputEnvView(), IDevLed.LedColor.GREEN))
			.activate(SituatedSysKb.executorNumberOfCores);
		return env;
	}

	protected DeviceButtonProxy buttonProxy() throws Exception {
		return new DeviceButtonProxy("btnPxy", SituatedSysKb.standardOutEnvView, DeviceButtonServer.portNum);
	}

	@Test
	public void eachClickOnTheRemoteLedSwitchesTheServersLed() throws Exception {
		EnvFrame server = startLedServer();
		EnvFrame remote = frame("BLSRemoteLed");
		new BLSRemoteLed(remote.getOutputEnvView());
		click(remote, "switch");
		// The switch travels over TCP to another thread, so the colour is polled.
		assertTrue(waitFor( () -> Color.green.equals(ledColor(server)) ));
		click(remote, "switch");
		assertTrue(waitFor( () -> Color.darkGray.equals(ledColor(server)) ));
		assertTrue(output(server).contains("RECEIVED: switch"));
	}

	@Test
	public void withLedProxyActiveTheLedConnectsAfterTheWindow() throws Exception {
		// With the flag on, the remote side starts first, and the test expects it to report the
		// connection once the led server is up.
		writeConfig(true);
		EnvFrame remote = frame("BLSRemoteLed");
		new BLSRemoteLed(remote.getOutputEnvView());
		EnvFrame server = startLedServer();
		assertTrue(waitFor( () -> output(remote).contains("DevLedPassiveProxy connected") ));
		click(remote, "switch");
		assertTrue(waitFor( () -> Color.green.equals(ledColor(server)) ));
	}

	@Test
	public void theLedServerStopsReceivingOnceTheClientCloses() throws Exception {
		EnvFrame server = startLedServer();
		DeviceButtonProxy client = buttonProxy();
		client.high();
		assertTrue(waitFor( () -> Color.green.equals(ledColor(server)) ));
		// The test expects the server to log no null line after the client closes; half a second
		// gives the server time to notice.
		client.conn.closeConnection();
		Thread.sleep(500);
		assertFalse(output(server).contains("RECEIVED: null"));
	}

	@Test
	public void theButtonProxyDrivesTheButtonServer() throws Exception {
		EnvFrame env = frame("ButtonServer");
		DeviceButtonServer server = new DeviceButtonServer(env.getOutputView(), 10000);
		server.activate(SituatedSysKb.executor4Thread);
		// The proxy reaches the server through the port the server publishes, and high and low are
		// expected in isPressed and in the server's output.
		DeviceButtonProxy client = buttonProxy();
		client.high();
		assertTrue(waitFor( server::isPressed ));
		client.low();
		assertTrue(waitFor( () -> ! server.isPressed() ));
		assertTrue(output(env).contains("ButtonServer RECEIVED: false"));
	}

	@Test
	public void eachLineReceivedSwitchesTheRemoteButtonsLed() throws Exception {
		EnvFrame env = frame("BLSRemoteButton");
		new BLSRemoteButton(env.getOutputEnvView());
		// The button proxy connects to the remote button's server, and each line sent switches
		// that program's GUI led.
		DeviceButtonProxy client = buttonProxy();
		client.high();
		assertTrue(waitFor( () -> Color.green.equals(ledColor(env)) ));
		client.low();
		assertTrue(waitFor( () -> Color.darkGray.equals(ledColor(env)) ));
	}

	@Test
	public void theServerWaitEndsByInputTimeOutWithThePortFree() throws Exception {
		// 300 ms makes accept give up quickly, and rebinding 8056 afterwards shows the server
		// socket was closed.
		System.setProperty("inputTimeOut", "300");
		try {
			new FactoryProtocol(null, "TCP", "test").createServerProtocolSupport(8056);
			fail("no client came");
		}catch( SocketTimeoutException e ) {
			// Binding succeeds only if the timed-out server socket released the port.
			new ServerSocket(8056).close();
		}
	}
}
