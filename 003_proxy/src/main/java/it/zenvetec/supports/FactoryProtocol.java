/*
 * Opens TCP connections that exchange newline-ended text lines. A server waits for one client, a
 * client connects to a host and port, and both return a TcpConn that logs the peer it reached. The
 * name and protocol given only label that log line.
 */
package it.zenvetec.supports;

import it.zenvetec.is.interfaces.IOutputView;
import it.zenvetec.is.interfaces.protocols.IConnInteraction;
import it.zenvetec.system.SituatedPlainObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

/*
 * Connections that exchange lines of text; the protocol is "TCP"
 */
public class FactoryProtocol extends SituatedPlainObject {
protected String protocol;
protected String name;

	public FactoryProtocol(IOutputView outView, String protocol, String name) {
		super(outView);
		this.protocol = protocol;
		this.name     = name;
	}

	/*
	 * Waits for one client, at most the system property inputTimeOut (ms) when set;
	 * the port is free again when this returns or throws
	 */
	public IConnInteraction createServerProtocolSupport(int port) throws Exception {
		try( ServerSocket serverSocket = new ServerSocket() ) {
			// Reuse lets the port be bound again right after a previous server socket on it has
			// closed.
			serverSocket.setReuseAddress(true);
			serverSocket.bind(new InetSocketAddress(port));
			// With inputTimeOut=300, accept throws SocketTimeoutException after 300 ms. When the
			// property is unset or not a number the value is 0, which waits forever.
			serverSocket.setSoTimeout(Integer.getInteger("inputTimeOut", 0));
			// Closing the listening socket on return leaves the accepted socket open, so only this
			// one client is served.
			return new TcpConn(serverSocket.accept());
		}
	}

	public IConnInteraction createClientProtocolSupport(String host, int port) throws Exception {
		return new TcpConn(new Socket(host, port));
	}

	protected class TcpConn implements IConnInteraction {
	protected Socket socket;
	protected BufferedReader input;
	protected OutputStream output;

		protected TcpConn(Socket socket) throws Exception {
			this.socket = socket;
			input  = new BufferedReader(new InputStreamReader(socket.getInputStream()));
			output = socket.getOutputStream();
			println(name + " " + protocol + " connected to " + socket.getRemoteSocketAddress());
		}

		public void sendALine(String msg) throws Exception {
			output.write((msg + "\n").getBytes());
			output.flush();
		}

		public String receiveALine() throws Exception {
			return input.readLine();
		}

		public void closeConnection() throws Exception {
			socket.close();
		}
	}
}
