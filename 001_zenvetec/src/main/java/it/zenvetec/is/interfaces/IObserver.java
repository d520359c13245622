/*
 * A project name for the standard Observer callback, update(source, arg).
 */
package it.zenvetec.is.interfaces;

import java.util.Observer;

public interface IObserver extends Observer {
}
