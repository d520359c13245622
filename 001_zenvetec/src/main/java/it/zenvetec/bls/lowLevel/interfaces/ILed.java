/*
 * A led type that adds nothing to the device led operations.
 */
package it.zenvetec.bls.lowLevel.interfaces;

public interface ILed extends IDeviceLedImpl {
}
