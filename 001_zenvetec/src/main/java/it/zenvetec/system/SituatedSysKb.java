/*
 * Holds the shared thread pools: a fixed pool of four threads and one sized to the available
 * processors. The static block runs init at class load, so both pools exist on first use. Each
 * later init call replaces both references with fresh pools, while tasks already submitted keep
 * running on the old ones.
 */
package it.zenvetec.system;

import it.zenvetec.is.interfaces.IBasicEnvAwt;
import it.zenvetec.is.interfaces.IOutputEnvView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SituatedSysKb {
public static final int numberOfCores = Runtime.getRuntime().availableProcessors();
public static ExecutorService executor4Thread;
public static ExecutorService executorNumberOfCores;
/*
 * Prints on the standard output; there is no frame behind it
 */
public static final IOutputEnvView standardOutEnvView = new IOutputEnvView() {
		public void addOutput(String msg) { System.out.println(msg); }
		public IBasicEnvAwt getEnv() { return null; }
	};

	static {
		init();
	}

	public static void init() {
		executor4Thread       = Executors.newFixedThreadPool(4);
		executorNumberOfCores = Executors.newFixedThreadPool(numberOfCores);
	}
}
