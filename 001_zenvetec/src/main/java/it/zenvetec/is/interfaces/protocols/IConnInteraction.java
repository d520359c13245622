package it.zenvetec.is.interfaces.protocols;

public interface IConnInteraction {
	/**
	 * Implementations add the newline after msg.
	 */
	public void sendALine(String msg) throws Exception;
	/** @return the next line, or null once the peer has closed */
	public String receiveALine() throws Exception;
	public void closeConnection() throws Exception;
}
