/*
 * An AWT window that is at once the environment and the output view: its three getters all return
 * the frame itself. The constructor only sets colours. init lays out the device panel, output area
 * and status bar, makes the frame 600 by 400 and shows it, and closing the window exits the JVM.
 * Each println appends a line to the output area.
 */
package it.zenvetec.baseEnv.basicFrame;

import it.zenvetec.is.interfaces.IBasicEnvAwt;
import it.zenvetec.is.interfaces.IOutputEnvView;
import it.zenvetec.is.interfaces.IOutputView;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/*
 * The window of a program: the devices on top, the output of every println, a status bar
 */
public class EnvFrame extends Frame implements IBasicEnvAwt, IOutputEnvView {
protected Panel devicePanel = new Panel();
protected TextArea outputArea = new TextArea();
protected Label statusBar = new Label();

	public EnvFrame(String title) {
		this(title, Color.white, Color.black);
	}

	public EnvFrame(String title, Color background, Color foreground) {
		super(title);
		setBackground(background);
		setForeground(foreground);
	}

	public void init() {
		add(devicePanel, BorderLayout.NORTH);
		add(outputArea, BorderLayout.CENTER);
		add(statusBar, BorderLayout.SOUTH);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) { System.exit(0); }
		});
		setSize(600, 400);
		setVisible(true);
	}

	public void addOutput(String msg) { outputArea.append(msg + "\n"); }

	public void writeOnStatusBar(String msg, int fontSize) {
		statusBar.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, fontSize));
		statusBar.setText(msg);
	}

	public void addPanel(Component panel) {
		devicePanel.add(panel);
		// validate lays out the new component again, so it appears even when the frame is already
		// showing.
		validate();
	}

	public IOutputView getOutputView() { return this; }

	public IOutputEnvView getOutputEnvView() { return this; }

	public IBasicEnvAwt getEnv() { return this; }
}
