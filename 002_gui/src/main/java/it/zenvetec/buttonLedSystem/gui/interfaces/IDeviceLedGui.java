/*
 * A led type for the GUI, adding nothing to ILed.
 */
package it.zenvetec.buttonLedSystem.gui.interfaces;

import it.zenvetec.bls.lowLevel.interfaces.ILed;

public interface IDeviceLedGui extends ILed {
}
