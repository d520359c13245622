/*
 * BLINK starts a single thread that turns the led on and off every 500 ms. A second BLINK while
 * that thread runs, or a STOP while idle, does nothing. The led must come from setLed, since the
 * constructor passes null.
 */
package it.zenvetec.bls17Blink;

import it.zenvetec.buttonLed.control.BLSControlNaive;
import it.zenvetec.is.interfaces.IOutputEnvView;

import java.util.Observable;

/*
 * "BLINK" makes the led blink until "STOP", which leaves it off
 */
public class BlsBlinkControl extends BLSControlNaive {
protected Thread blinker;

	public BlsBlinkControl(IOutputEnvView outEnvView) {
		super(outEnvView, null);
	}

	public synchronized void update(Observable source, Object cmd) {
		if( "BLINK".equals(cmd) && blinker == null ) {
			blinker = new Thread( this::blink );
			blinker.start();
		}else if( "STOP".equals(cmd) && blinker != null ) {
			// An interrupt that lands outside sleep still ends the loop, because the next sleep
			// throws at once.
			blinker.interrupt();
			blinker = null;
		}
	}

	protected void blink() {
		try {
			while( true ) {
				led.turnOn();
				Thread.sleep(500);
				led.turnOff();
				Thread.sleep(500);
			}
		}catch( InterruptedException e ) {
			led.turnOff();
		}
	}
}
