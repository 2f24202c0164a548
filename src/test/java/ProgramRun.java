/*
 * Launches the program in this JVM and polls every 50 ms until the progress window or the main
 * window is showing. It then prints whether a main window exists, for the parent test to read, and
 * drives the UI on the event thread.
 */
import java.awt.Window;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

/** Starts the whole program in a JVM of its own, for the jobs that end it, then acts as args[0] says. */
public class ProgramRun {
	public static void main(String[] args) throws Exception {
		AppLauncher2.main(args);
		Window shown = null;
		while (shown == null) {
			Thread.sleep(50);
			shown = AppState.progressFrame != null ? AppState.progressFrame : AppState.simulationFrame;
			shown = shown != null && shown.isShowing() ? shown : null;
		}
		System.out.println("main window: " + (AppState.simulationFrame != null));
		if (args[0].equals("close")) {
			SwingUtilities.invokeAndWait(() -> {
				// Selecting mode 2 and firing the popup-closed event commits the choice. Then
				// every item in the first menu that carries a CloseWindowListener is clicked.
				SimulationFrame.getModeCombo(AppState.simulationFrame).setSelectedIndex(2);
				SimulationFrame.getModeCombo(AppState.simulationFrame).firePopupMenuWillBecomeInvisible();
				for (int i = 0; i < AppState.simulationFrame.getJMenuBar().getMenu(0).getItemCount(); i++) {
					JMenuItem item = AppState.simulationFrame.getJMenuBar().getMenu(0).getItem(i);
					for (ActionListener l : item.getActionListeners()) {
						if (l instanceof CloseWindowListener) {
							item.doClick();
						}
					}
				}
			});
		}
		if (args[0].equals("interrupt")) {
			// The half-second pause lets the run begin before the progress window's interrupt
			// button is clicked.
			Thread.sleep(500);
			SwingUtilities.invokeAndWait(() -> SettingsAndRunTest.button(AppState.progressFrame.getContentPane(), InterruptListener.class).doClick());
		}
	}
}
