/*
 * A button type for the GUI, adding nothing to IButton.
 */
package it.zenvetec.buttonLedSystem.gui.interfaces;

import it.zenvetec.bls.lowLevel.interfaces.IButton;

public interface IDeviceButtonGui extends IButton {
}
