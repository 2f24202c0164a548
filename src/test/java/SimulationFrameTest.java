/*
 * Drives the main simulation window through its fields, key bindings, synthetic mouse events,
 * buttons and menus, and checks the effect on the rail and on AppState. Each test builds fresh
 * state with a 0 to 10 series, limits of -200 and 200 and mode 7. It then shows the frame and
 * commits run choice 0, which loads a rail handler. After each test the handler and the frame are
 * disposed. settle waits until the rail has stopped, so resting positions can be compared.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SimulationFrameTest {
	SimulationFrame frame;
	/**
	 * Never assigned here, so it stays 0, and open copies that into AppState.port.
	 */
	int port;

	@BeforeEach
	void open() throws Exception {
		TestSupport.initState();
		AppState.loadData();
		AppState.port = port;
		AppState.startValue = 0;
		AppState.stopValue = 10;
		AppState.lowerLimit = -200;
		AppState.upperLimit = 200;
		AppState.step = 1;
		AppState.mode = 7;
		TestSupport.onEdt(() -> {
			frame = new SimulationFrame();
			AppState.simulationFrame = frame;
			frame.setVisible(true);
			// Choosing entry 0 and firing the popup-closed event commits the choice, which leaves
			// an ItemHandler as the current handler.
			SimulationFrame.getRunCombo(frame).setSelectedIndex(0);
			SimulationFrame.getRunCombo(frame).firePopupMenuWillBecomeInvisible();
		});
		// The empty task waits until everything setup queued on the event thread has run.
		TestSupport.onEdt(() -> { });
	}

	@AfterEach
	void close() throws Exception {
		if (AppState.currentHandler != null) {
			AppState.currentHandler.dispose();
		}
		AppState.currentHandler = null;
		TestSupport.onEdt(() -> frame.dispose());
	}

	// waits for the rail to stand still, then for the display tasks it queued
	static double settle() throws Exception {
		// The first sleep gives a just-started move time to turn active. Without it, isActive
		// could still read false and settle would return the starting position.
		Thread.sleep(150);
		while (AppState.currentHandler.isActive()) {
			Thread.sleep(20);
		}
		TestSupport.onEdt(() -> { });
		return AppState.currentHandler.getCurrentValue();
	}

	void key(String stroke) throws Exception {
		TestSupport.onEdt(() -> {
			javax.swing.Action a = frame.getRootPane().getActionMap().get(stroke);
			// Passes the action's own command key, if it has one, as the event's command, so
			// actions that read the command get the one they define.
			Object command = a.getValue(javax.swing.Action.ACTION_COMMAND_KEY);
			a.actionPerformed(new ActionEvent(frame.getRootPane(), ActionEvent.ACTION_PERFORMED, command == null ? null : command.toString()));
		});
	}

	static void mouse(Component c, int id) throws Exception {
		// Builds a left-button event with click count 1 at (1,1) with no modifiers, and dispatches
		// it straight to the component.
		TestSupport.onEdt(() -> c.dispatchEvent(new MouseEvent(c, id, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1)));
	}

	/**
	 * nth counts matching captions in depth-first order. When a container holds no match at the
	 * wanted place, its matches are subtracted from nth and the count carries on in the next
	 * sibling, so ("Set", 1) returns the second Set button.
	 */
	static JButton button(Container c, String text, int nth) {
		for (Component child : c.getComponents()) {
			if (child instanceof JButton && text.equals(((JButton) child).getText()) && nth-- == 0) {
				return (JButton) child;
			}
			if (child instanceof Container) {
				JButton found = button((Container) child, text, nth);
				if (found != null) {
					return found;
				}
				nth -= count((Container) child, text);
			}
		}
		return null;
	}

	static int count(Container c, String text) {
		int n = 0;
		for (Component child : c.getComponents()) {
			n += child instanceof AbstractButton && text.equals(((AbstractButton) child).getText()) ? 1 : 0;
			n += child instanceof Container ? count((Container) child, text) : 0;
		}
		return n;
	}

	@Test
	void pickingARailLoadsIt() {
		assertTrue(AppState.currentHandler instanceof ItemHandler);
		assertEquals("rail", statusText(frame));
		assertFalse(SimulationFrame.getErrorLabel(frame).isVisible());
		assertEquals("0", frame.positionField.getText());
		assertTrue(button(frame.getContentPane(), "Run", 0).isEnabled());
	}

	static String statusText(SimulationFrame frame) {
		// Reaches the status label by position: the first child of the content pane, that child's
		// second child, then its first component.
		return ((javax.swing.JLabel) ((Container) ((Container) frame.getContentPane().getComponent(0)).getComponent(1)).getComponent(0)).getText();
	}

	@Test
	void typedPositionMovesAndBadTextPutsThePositionBack() throws Exception {
		TestSupport.onEdt(() -> {
			frame.positionField.setText("2.5");
			frame.positionField.postActionEvent();
		});
		// settle returns the resting position after the move to the typed value.
		assertEquals(2.5, settle(), 1e-9);
		TestSupport.onEdt(() -> {
			frame.positionField.setText("abc");
			frame.positionField.postActionEvent();
		});
		// Bad text is replaced by the current position, and the rail does not move.
		assertEquals("2.5", frame.positionField.getText());
		assertEquals(2.5, settle(), 1e-9);
	}

	@Test
	void jogsByKeyAndClickAndMovesByTheRunStep() throws Exception {
		key("pressed PAGE_UP");
		// The trace runs 0 to 0.1 by Page Up, to 0.2 by the next button, back to 0.1 and 0.0 by
		// the previous button and Page Down, then to 1 by F5 and to 2 by the Step button, at the
		// run step of 1.
		assertEquals(0.1, settle(), 1e-9);
		mouse(frame.getNextButton(), MouseEvent.MOUSE_CLICKED);
		assertEquals(0.2, settle(), 1e-9);
		mouse(frame.getPrevButton(), MouseEvent.MOUSE_CLICKED);
		settle();
		key("pressed PAGE_DOWN");
		assertEquals(0.0, settle(), 1e-9);
		key("pressed F5");
		assertEquals(1.0, settle(), 1e-9);
		TestSupport.onEdt(() -> button(frame.getContentPane(), "Step", 0).doClick());
		assertEquals(2.0, settle(), 1e-9);
		// a new jog step from its fields, shown on the jog buttons
		TestSupport.onEdt(() -> {
			SimulationFrame.getStepMultiplierField(frame).setText("5");
			SimulationFrame.getStepMultiplierField(frame).postActionEvent();
		});
		TestSupport.onEdt(() -> { });
		// With a multiplier of 5, the next button's caption becomes 0.5.
		assertEquals("0.5", frame.getNextButton().getText());
	}

	@Test
	void setsPointsAndLimitsHereAndGoesToThem() throws Exception {
		TestSupport.onEdt(() -> AppState.currentHandler.setCurrentValue(3));
		// F6 and the second Set button, with the rail at 3, leave both start and stop at 3.
		key("pressed F6");
		mouse(button(frame.getContentPane(), "Set", 1), MouseEvent.MOUSE_CLICKED);
		assertEquals(3.0, AppState.startValue);
		assertEquals(3.0, AppState.stopValue);
		key("pressed F8");
		mouse(button(frame.getContentPane(), "Set", 3), MouseEvent.MOUSE_CLICKED);
		TestSupport.onEdt(() -> { });
		assertEquals("3", SimulationFrame.getLowerLimitField(frame).getText());
		assertEquals("3", SimulationFrame.getUpperLimitField(frame).getText());
		// a move is kept inside the limits
		key("pressed F4");
		TestSupport.onEdt(() -> frame.advanceTo(1, 8));
		assertEquals(3.0, settle(), 1e-9);
		key("shift pressed F8");
		// Shift F8 and the second Clear button put the limits back to -200 and 200. The second Go
		// button then reaches 3. F3 goes to the start, changed here to 1.
		mouse(button(frame.getContentPane(), "Clear", 1), MouseEvent.MOUSE_CLICKED);
		TestSupport.onEdt(() -> { });
		assertEquals(-200.0, AppState.lowerLimit);
		assertEquals(200.0, AppState.upperLimit);
		mouse(button(frame.getContentPane(), "Go", 1), MouseEvent.MOUSE_CLICKED);
		assertEquals(3.0, settle(), 1e-9);
		AppState.startValue = 1;
		key("pressed F3");
		assertEquals(1.0, settle(), 1e-9);
	}

	@Test
	void pressAndHoldMovesUntilReleasedAndStopKeyStops() throws Exception {
		// Holding the second Hold button for 400 ms stops the rail somewhere between 0 and 10.
		// Holding F11 for 300 ms brings it back toward 0. Right keeps the rail moving until
		// Escape.
		mouse(button(frame.getContentPane(), "Hold", 1), MouseEvent.MOUSE_PRESSED);
		Thread.sleep(400);
		mouse(button(frame.getContentPane(), "Hold", 1), MouseEvent.MOUSE_RELEASED);
		double stopped = settle();
		assertTrue(stopped > 0 && stopped < 10, "stopped at " + stopped);
		key("pressed F11");
		Thread.sleep(300);
		key("released F11");
		double back = settle();
		assertTrue(back < stopped && back >= 0, "back at " + back);
		key("pressed RIGHT");
		Thread.sleep(300);
		assertTrue(AppState.currentHandler.isActive());
		key("pressed ESCAPE");
		double held = settle();
		Thread.sleep(200);
		// The same position 200 ms later shows that the rail has stopped for good.
		assertEquals(held, AppState.currentHandler.getCurrentValue());
		assertTrue(held > back);
	}

	@Test
	void zeroHereShiftsEveryStoredPoint() throws Exception {
		AppState.lowerLimit = 1;
		TestSupport.onEdt(() -> AppState.currentHandler.setCurrentValue(4));
		// Running GameTickTask on the event thread makes position 4 the new zero. Start goes from
		// 0 to -4, stop from 10 to 6 and the lower limit from 1 to -3, while the upper limit of
		// 200 stays.
		TestSupport.onEdt(() -> new GameTickTask(frame).run());
		assertEquals(-4.0, AppState.startValue);
		assertEquals(6.0, AppState.stopValue);
		assertEquals(-3.0, AppState.lowerLimit);
		assertEquals(200.0, AppState.upperLimit);
		assertEquals(0.0, AppState.currentHandler.getCurrentValue());
		assertEquals("6", SimulationFrame.getStopField(frame).getText());
	}

	@Test
	void modeShowsItsControls() throws Exception {
		TestSupport.onEdt(() -> {
			// Mode 1 shows the Hold buttons and hides Clear and Run.
			SimulationFrame.getModeCombo(frame).setSelectedIndex(1);
			SimulationFrame.getModeCombo(frame).firePopupMenuWillBecomeInvisible();
		});
		TestSupport.onEdt(() -> { });
		assertEquals(1, AppState.mode);
		assertTrue(button(frame.getContentPane(), "Hold", 0).isShowing());
		assertFalse(button(frame.getContentPane(), "Clear", 0).isShowing());
		assertFalse(button(frame.getContentPane(), "Run", 0).isShowing());
	}

	JMenuItem item(String text) {
		// Looks only at the top level of each menu, and returns null if no item has this caption.
		for (int m = 0; m < frame.getJMenuBar().getMenuCount(); m++) {
			for (Component c : frame.getJMenuBar().getMenu(m).getMenuComponents()) {
				if (c instanceof JMenuItem && text.equals(((JMenuItem) c).getText())) {
					return (JMenuItem) c;
				}
			}
		}
		return null;
	}

	static Window shownDialog(Class<?> kind) throws Exception {
		// Polls every 20 ms for up to 100 rounds and returns null instead of failing, so the
		// caller can name the dialog that did not appear.
		for (int i = 0; i < 100; i++) {
			for (Window w : Window.getWindows()) {
				if (kind.isInstance(w) && w.isShowing()) {
					return w;
				}
			}
			Thread.sleep(20);
		}
		return null;
	}

	@Test
	void menusOpenTheirWindowsAndActOnTheRail() throws Exception {
		for (String text : new String[] { "Settings", "About", "Rail parameters", "Camera profiles" }) {
			// invokeLater does not wait, so the click cannot hold up this thread while the dialog
			// it opens is showing.
			SwingUtilities.invokeLater(() -> item(text).doClick());
			Window dialog = shownDialog(JDialog.class);
			assertNotNull(dialog, text);
			TestSupport.onEdt(() -> dialog.dispose());
		}
		AppState.alignCalculator = false;
		TestSupport.onEdt(() -> item("Calculator").doClick());
		assertTrue(AppState.calculatorFrame.isShowing());
		// Iconifying the main window hides the calculator window.
		TestSupport.onEdt(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_STATE_CHANGED, 0, Frame.ICONIFIED)));
		assertFalse(AppState.calculatorFrame.isVisible());
		TestSupport.onEdt(() -> AppState.calculatorFrame.dispose());
		AppState.calculatorFrame = null;
		// The menu button opens the tray menu. Its items then switch the output line to icons,
		// reload the rail as a new handler and remove it.
		mouse(SimulationFrame.getMenuButton(frame), MouseEvent.MOUSE_CLICKED);
		assertTrue(SimulationFrame.getTrayMenu(frame).isVisible());
		TestSupport.onEdt(() -> item("Output line as icon").doClick());
		assertTrue(AppState.currentHandler.hasIcons());
		OutputPort loaded = AppState.currentHandler;
		TestSupport.onEdt(() -> item("Reload rail").doClick());
		TestSupport.onEdt(() -> { });
		assertNotSame(loaded, AppState.currentHandler);
		assertNotNull(AppState.currentHandler);
		TestSupport.onEdt(() -> item("Remove rail").doClick());
		assertNull(AppState.currentHandler);
		// With no rail loaded, Rail parameters followed by Enter in the position field leaves the
		// field read-only, one stored record and the error label showing.
		TestSupport.onEdt(() -> {
			item("Rail parameters").doClick();
			frame.positionField.postActionEvent();
		});
		assertFalse(frame.positionField.isEditable());
		assertEquals(1, AppState.records.size());
		assertTrue(SimulationFrame.getErrorLabel(frame).isVisible());
	}
}
