/*
 * Sets up three sample records: a simple rail, a dialog rail, and one whose last field isn't a
 * number. It also sets up a main window whose status text is caught in a static field. It checks
 * that loading chooses the handler kind from the record and refuses the bad one. Static helpers
 * shared with DialogControllerTest pick a record as the main window does, open the second
 * tools-menu item, fire focus loss, click buttons by their text, and close windows. Every window
 * is disposed after each test.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowEvent;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ItemHandlerTest {
	/**
	 * Holds the last text passed to the frame's showStatus, read by the refusal check.
	 */
	static String status;
	SimulationFrame frame;

	@BeforeEach
	void setUp() throws Exception {
		TestSupport.initState();
		AppState.records.clear();
		AppState.records.add(new String[] { "rail", "", "5", "0.5" });
		AppState.records.add(new String[] { "rail 2", "x", "0", "100", "5", "10", "3", "0.5", "1", "0" });
		AppState.records.add(new String[] { "bad", "", "5", "x" });
		// The frame is built on the event thread and stored as the shared main window, with
		// showStatus replaced so status text lands in the static field.
		TestSupport.onEdt(() -> frame = AppState.simulationFrame = new SimulationFrame() {
			public void showStatus(String text) {
				status = text;
			}
		});
	}

	@AfterEach
	void tearDown() throws Exception {
		TestSupport.onEdt(() -> {
			for (Window w : Window.getWindows()) {
				w.dispose();
			}
		});
		// Cleared so the shared state holds no disposed frame for the next test.
		AppState.simulationFrame = null;
	}

	// picks the rail and loads it as the main window does
	static void pick(SimulationFrame f, String name) throws Exception {
		TestSupport.onEdt(() -> {
			SimulationFrame.getRunCombo(f).setSelectedItem(name);
			// Runs the load task directly on the event thread, so the new handler is in place when
			// pick returns.
			new LoadSelectedTask(f, false).run();
		});
	}

	static void openDialog(SimulationFrame f) throws Exception {
		TestSupport.onEdt(() -> SimulationFrame.getToolsMenu(f).getItem(1).doClick());
	}

	static void lose(JTextField f) {
		// Calls every focus listener directly rather than moving real focus.
		for (FocusListener l : f.getFocusListeners()) {
			l.focusLost(new FocusEvent(f, FocusEvent.FOCUS_LOST));
		}
	}

	static void click(Component field, String text) {
		find(SwingUtilities.getWindowAncestor(field), text).doClick();
	}

	static AbstractButton find(Container c, String text) {
		for (Component k : c.getComponents()) {
			// Depth-first search: a button with matching text is returned at once, otherwise
			// nested containers are searched in order; null means no match anywhere.
			AbstractButton b = k instanceof AbstractButton && text.equals(((AbstractButton) k).getText()) ? (AbstractButton) k
					: k instanceof Container ? find((Container) k, text) : null;
			if (b != null) {
				return b;
			}
		}
		return null;
	}

	static void close(Component field) {
		Window w = SwingUtilities.getWindowAncestor(field);
		// Sends the closing event a window's close box would, so the window's own close handling
		// runs.
		w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING));
	}

	@Test
	void loadsEachKindAndRefusesBadRecord() throws Exception {
		pick(frame, "rail");
		assertTrue(AppState.currentHandler instanceof ItemHandler);
		assertEquals(5.0, AppState.currentHandler.getTopSpeed());
		pick(frame, "rail 2");
		assertTrue(AppState.currentHandler instanceof DialogController);
		assertEquals(3.0, AppState.currentHandler.getCurrentValue());
		// Loading the dialog record rewrites its second field in the shared list.
		assertEquals("dialog", AppState.records.get(1)[1]);
		pick(frame, "bad");
		assertNull(AppState.currentHandler);
		// the refusal message comes from a hidden (blank) string
		assertEquals("", status);
	}

	@Test
	void refusesBadRecords() {
		ItemHandler h = new ItemHandler(AppState.numberFormat);
		// Too few fields and a ramp time of 0 are refused, and an accepted number is written back
		// in the format's form, 2.50 as 2.5.
		assertNull(h.load(new String[] { "r", "" }));
		assertNull(h.load(new String[] { "r", "", "5", "0" }));
		assertArrayEquals(new String[] { "r", "", "2.5", "1" }, h.load(new String[] { "r", "", "2.50", "1" }));
	}

	@Test
	void dialogEditsKeepsAndReverts() throws Exception {
		pick(frame, "rail");
		ItemHandler h = (ItemHandler) AppState.currentHandler;
		openDialog(frame);
		TestSupport.onEdt(() -> {
			h.speedField.setText("8");
			h.speedField.postActionEvent();
			// Enter applies the speed at once, and the summary field follows it, showing 2 for a
			// speed of 8.
			assertEquals(8.0, h.getTopSpeed());
			assertEquals("2", h.summaryField.getText());
			h.rampTimeField.setText("0");
			lose(h.rampTimeField);
			// A ramp time of 0 is refused on focus loss and shows 0.5 again.
			assertEquals("0.5", h.rampTimeField.getText());
			click(h.speedField, "Defaults");
			// Defaults returns to the record's speed of 5.
			assertEquals(5.0, h.getTopSpeed());
			h.speedField.setText("7");
			h.rampTimeField.setText("1");
			click(h.speedField, "Apply");
			// Apply takes both typed fields at once.
			assertEquals(1.0, h.getRampTime());
			click(h.speedField, "OK");
			// OK closes the dialog and stores the values into the first record.
			assertFalse(h.speedField.isDisplayable());
		});
		assertArrayEquals(new String[] { "rail", "", "7", "1" }, AppState.records.get(0));
		openDialog(frame);
		TestSupport.onEdt(() -> {
			assertEquals("7", h.speedField.getText());
			h.rampTimeField.setText("3");
			h.rampTimeField.postActionEvent();
			assertEquals(3.0, h.getRampTime());
			close(h.speedField);
			// Closing the window undoes the 3 applied with Enter and returns to the 1 stored by
			// OK, leaving the record as it was.
			assertEquals(1.0, h.getRampTime());
			assertFalse(h.speedField.isDisplayable());
		});
		assertEquals("1", AppState.records.get(0)[3]);
	}
}
