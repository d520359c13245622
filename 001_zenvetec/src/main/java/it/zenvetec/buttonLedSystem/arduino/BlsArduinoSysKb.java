/*
 * Keeps one open serial connection per port name in a static map guarded by the class lock, so
 * every caller asking for the same name shares that connection and its listeners. A connection
 * opens its port in the constructor, and if that throws, nothing enters the map. Incoming data is
 * buffered until a newline and then handed to each listener. Closing removes the map entry, so a
 * later request for the name opens the port again.
 */
package it.zenvetec.buttonLedSystem.arduino;

import it.zenvetec.is.interfaces.IObserver;
import it.zenvetec.is.interfaces.IOutputView;
import it.zenvetec.is.interfaces.protocols.IConnInteraction;
import it.zenvetec.system.SituatedPlainObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import jssc.SerialPort;
import jssc.SerialPortEvent;
import jssc.SerialPortEventListener;

/*
 * The serial connections to the Arduino: one open connection for each port name
 */
public class BlsArduinoSysKb {
protected static Map<String, SerialConn> connections = new HashMap<String, SerialConn>();

	public static synchronized IConnInteraction getConnection(IOutputView outView, String portName, IObserver listener) throws Exception {
		// The cast holds because the map only ever stores SerialConn. The listener is appended
		// even to a shared connection, and a listener passed twice is notified twice.
		SerialConn conn = (SerialConn) getConnection(outView, portName);
		conn.listeners.add(listener);
		return conn;
	}

	public static synchronized IConnInteraction getConnection(IOutputView outView, String portName) throws Exception {
		SerialConn conn = connections.get(portName);
		if( conn == null ) {
			conn = new SerialConn(outView, portName);
			connections.put(portName, conn);
		}
		return conn;
	}

	/*
	 * Writes lines to the port; each whole line received goes to the listeners as update(null, line)
	 */
	protected static class SerialConn extends SituatedPlainObject implements IConnInteraction, SerialPortEventListener {
	protected SerialPort serialPort;
	protected List<IObserver> listeners = new CopyOnWriteArrayList<IObserver>();
	protected StringBuilder received = new StringBuilder();

		protected SerialConn(IOutputView outView, String portName) throws Exception {
			super(outView);
			serialPort = new SerialPort(portName);
			serialPort.openPort();
			// answers false on a pseudo-terminal, which is no error
			serialPort.setParams(9600, 8, 1, 0);
			serialPort.addEventListener(this);
			println("BlsArduinoSysKb opened " + portName);
		}

		/**
		 * Data arrives in arbitrary chunks: from "1" then "\r\n0\n" the loop emits "1" and "0" on
		 * the second event. Any text after the last newline stays in received for the next event,
		 * and errors are only printed.
		 */
		public void serialEvent(SerialPortEvent event) {
			try {
				String data = serialPort.readString();
				if( data == null ) return;
				received.append(data);
				int end;
				while( (end = received.indexOf("\n")) >= 0 ) {
					String line = received.substring(0, end).replace("\r", "");
					received.delete(0, end + 1);
					for( IObserver listener : listeners ) listener.update(null, line);
				}
			}catch( Exception e ) {
				println("BlsArduinoSysKb ERROR " + e.getMessage());
			}
		}

		public void sendALine(String msg) throws Exception {
			serialPort.writeString(msg + "\n");
		}

		/*
		 * The lines received go to the listeners
		 */
		public String receiveALine() throws Exception {
			throw new UnsupportedOperationException("the lines received go to the listeners");
		}

		/**
		 * Removes the map entry before closing, under the same lock as getConnection, so a later
		 * request for this name opens a fresh port.
		 */
		public void closeConnection() throws Exception {
			synchronized( BlsArduinoSysKb.class ) {
				connections.remove(serialPort.getPortName());
			}
			serialPort.closePort();
		}
	}
}
