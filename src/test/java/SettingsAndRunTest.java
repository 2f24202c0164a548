/*
 * Exercises the settings dialog and full stepping runs in this JVM. Each test starts from fresh
 * state with a settings file in the temporary folder. Afterwards every window is disposed and the
 * current handler is cleared. openSettings and button find the dialog and its buttons without
 * relying on layout. railNotingShots installs a rail that records its position each time the
 * output line turns on, and sets a series from 0 to 2.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.DoubleSupplier;
import java.util.function.Function;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SettingsAndRunTest {
	@TempDir
	File dir;

	@BeforeEach
	void state() {
		TestSupport.initState();
		AppState.settingsFile = new File(dir, "settings.xml").getPath();
		AppState.loadData();
	}

	@AfterEach
	void close() throws Exception {
		TestSupport.onEdt(() -> {
			for (Window w : Window.getWindows()) {
				w.dispose();
			}
		});
		AppState.currentHandler = null;
	}

	static SettingsDialog openSettings() throws Exception {
		SwingUtilities.invokeLater(() -> new SettingsDialog());
		// The dialog is created later on the event thread, so this polls every 20 ms for up to 200
		// rounds, about four seconds, before failing.
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows()) {
				if (w instanceof SettingsDialog && w.isShowing()) {
					return (SettingsDialog) w;
				}
			}
			Thread.sleep(20);
		}
		throw new AssertionError("no settings dialog");
	}

	@Test
	void eachSettingAppliesOnEnterAndFocusLossAndTheCloseBoxPutsThemBack() throws Exception {
		List<Function<SettingsDialog, JTextField>> fields = List.of(SettingsDialog::getPagesField, SettingsDialog::getIntervalField,
				SettingsDialog::getDelayField, SettingsDialog::getDurationField, SettingsDialog::getDetailField, SettingsDialog::getSummaryField,
				SettingsDialog::getPrimaryAmountField, SettingsDialog::getSecondaryAmountField);
		List<DoubleSupplier> values = List.of(() -> AppState.pages, () -> AppState.interval, () -> AppState.delay, () -> AppState.duration,
				() -> AppState.detailInterval, () -> AppState.summaryInterval, () -> AppState.primaryAmount, () -> AppState.secondaryAmount);
		// The opening values are kept so that the close-box check can compare all eight settings
		// with what they held before the edits.
		double[] opened = new double[8];
		for (int i = 0; i < 8; i++) {
			opened[i] = values.get(i).getAsDouble();
		}
		SettingsDialog dialog = openSettings();
		for (int i = 0; i < 8; i++) {
			JTextField field = fields.get(i).apply(dialog);
			int n = i;
			TestSupport.onEdt(() -> {
				// Each field is driven three ways. Enter with 7 applies 7. Focus loss with -3
				// stores 0. Enter with non-numeric text stores 0 and rewrites the field to "0".
				field.setText("7");
				field.postActionEvent();
				assertEquals(7.0, values.get(n).getAsDouble(), "enter on field " + n);
				field.setText("-3");
				// Calling each focus listener with a FOCUS_LOST event runs the field's focus-loss
				// handling without moving real focus.
				for (FocusListener l : field.getFocusListeners()) {
					l.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
				}
				assertEquals(0.0, values.get(n).getAsDouble(), "negative on field " + n);
				field.setText("x");
				field.postActionEvent();
				assertEquals(0.0, values.get(n).getAsDouble(), "not a number on field " + n);
				assertEquals("0", field.getText());
			});
		}
		// Closing through the window box, not a button, must undo all eight edits and dispose the
		// dialog.
		TestSupport.onEdt(() -> dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING)));
		for (int i = 0; i < 8; i++) {
			assertEquals(opened[i], values.get(i).getAsDouble(), "put back " + i);
		}
		assertFalse(dialog.isDisplayable());
	}

	@Test
	void defaultsButtonPutsTheDefaultsBackAndCancelCloses() throws Exception {
		// Setting three values to 9 before opening gives the defaults button something to reset.
		AppState.pages = 9;
		AppState.delay = 9;
		AppState.secondaryAmount = 9;
		SettingsDialog dialog = openSettings();
		TestSupport.onEdt(() -> button(dialog, ValueTextRefresher.class).doClick());
		assertEquals(AppState.defaultPages, AppState.pages);
		assertEquals(AppState.defaultDelay, AppState.delay);
		assertEquals(AppState.defaultSecondaryAmount, AppState.secondaryAmount);
		TestSupport.onEdt(() -> button(dialog, DisposeActionListener.class).doClick());
		assertFalse(dialog.isDisplayable());
	}

	/**
	 * Searches depth first, including nested containers, for the first JButton holding a listener
	 * of the given class, and returns null if there is none.
	 */
	static JButton button(java.awt.Container c, Class<?> listener) {
		for (java.awt.Component child : c.getComponents()) {
			if (child instanceof JButton) {
				for (ActionListener l : ((JButton) child).getActionListeners()) {
					if (listener.isInstance(l)) {
						return (JButton) child;
					}
				}
			}
			if (child instanceof java.awt.Container) {
				JButton found = button((java.awt.Container) child, listener);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	// a rail that notes where its output line goes on
	static List<Double> railNotingShots() {
		List<Double> shots = new ArrayList<Double>();
		ItemHandler rail = new ItemHandler(AppState.numberFormat) {
			@Override
			public void setOutput(boolean on) {
				if (on) {
					// The position is read before the output switches on, so each entry is the
					// position the shot fired at.
					shots.add(getCurrentValue());
				}
				super.setOutput(on);
			}
		};
		// Loads the first stored rail record and makes it the current handler. The series runs 0
		// to 2 in steps of 1, and with pages at 2 each position gets two shots.
		rail.load(AppState.records.get(0));
		AppState.currentHandler = rail;
		AppState.startValue = 0;
		AppState.stopValue = 2;
		AppState.step = 1;
		AppState.pages = 2;
		AppState.duration = 0.02;
		AppState.interval = 0.02;
		return shots;
	}

	@Test
	void runStepsFromStartToStopFiringAtEachPosition() throws Exception {
		List<Double> shots = railNotingShots();
		SimulationFrame[] frame = new SimulationFrame[1];
		TestSupport.onEdt(() -> {
			frame[0] = AppState.simulationFrame = new SimulationFrame();
			frame[0].setControlsEnabled(true);
			SettingsAndRunTest.button(frame[0].getContentPane(), GuardedActionListener.class).doClick();
		});
		// The run happens on AppState.taskThread, and join waits up to 20 seconds for it to
		// finish.
		AppState.taskThread.join(20000);
		// Positions 0, 1 and 2 each appear twice because pages is 2.
		assertEquals(List.of(0.0, 0.0, 1.0, 1.0, 2.0, 2.0), shots);
		TestSupport.onEdt(() -> assertEquals("Done", SimulationFrameTest.statusText(frame[0])));
		assertFalse(AppState.currentHandler.isOutput());
	}

	@Test
	void stopKeyEndsTheRunHalfWay() throws Exception {
		List<Double> shots = railNotingShots();
		// A 0.6 s delay leaves time to stop the run after the rail reaches 1 and before the shots
		// there fire.
		AppState.delay = 0.6;
		SimulationFrame[] frame = new SimulationFrame[1];
		TestSupport.onEdt(() -> {
			frame[0] = AppState.simulationFrame = new SimulationFrame();
			frame[0].startRun(null);
		});
		// Waits until the rail has reached 1 and has stopped moving.
		while (AppState.currentHandler.getCurrentValue() < 1.0 || AppState.currentHandler.isActive()) {
			Thread.sleep(20);
		}
		// Calls the Escape binding straight from the root pane's action map, the action the key
		// would trigger.
		TestSupport.onEdt(() -> frame[0].getRootPane().getActionMap().get("pressed ESCAPE").actionPerformed(null));
		AppState.taskThread.join(2000);
		assertFalse(AppState.taskThread.isAlive());
		// Only position 0 fired. The run ended at 1, before that position's shots, and the status
		// reads Stopped.
		assertEquals(List.of(0.0, 0.0), shots);
		assertEquals(1.0, AppState.currentHandler.getCurrentValue());
		TestSupport.onEdt(() -> assertEquals("Stopped", SimulationFrameTest.statusText(frame[0])));
	}
}
