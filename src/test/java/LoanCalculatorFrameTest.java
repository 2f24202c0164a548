/*
 * Checks the calculator window's formulas, colours and locks against shared state. Each test
 * starts from fresh state: no presets or history, a simple rail handler, a step of 10, and mode 0.
 * Inputs are typed with Enter or left through their focus listeners, and fields are reached
 * through the frame's static getters. Results are compared as the window's formatted text, and
 * warnings by foreground colour. Tests cover mode 7 taking the ends from the rail, shot colouring,
 * presets, the checked main input with its recent list, locked inputs, and opening from the
 * launcher and from the main window.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LoanCalculatorFrameTest {
	LoanCalculatorFrame f;

	@BeforeEach
	void open() throws Exception {
		TestSupport.initState();
		AppState.rows.clear();
		AppState.history.clear();
		// Resets shared selections so no earlier test's preset, slider or aligner carries over.
		AppState.selectedRow = 0;
		AppState.sensorSlider = null;
		AppState.aligner = null;
		// A handler is set so inputs start unlocked; the lock test clears it later.
		AppState.currentHandler = new ItemHandler(AppState.numberFormat);
		AppState.step = 10.0;
		AppState.mode = 0;
		TestSupport.onEdt(() -> {
			f = new LoanCalculatorFrame();
			AppState.calculatorFrame = f;
			// Built, registered in shared state and shown on the event thread before each test.
			f.setVisible(true);
		});
	}

	@AfterEach
	void close() throws Exception {
		TestSupport.onEdt(() -> f.dispose());
	}

	static void type(JTextField field, String text) {
		field.setText(text);
		field.postActionEvent();
	}

	static void leave(Component field, String text) {
		((JTextField) field).setText(text);
		for (FocusListener l : field.getFocusListeners()) {
			l.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
		}
	}

	static String text(JTextField field) {
		return field.getText();
	}

	@Test
	void inputsGiveTheFormulasResults() throws Exception {
		TestSupport.onEdt(() -> {
			type(LoanCalculatorFrame.getFirstField(f), "20");
			leave(LoanCalculatorFrame.getSecondField(f), "10");
			// by hand: m = 1 + (20 - 10) / 10 = 2, N eff = 8 * (2 / 1 + 1) = 24, diffraction 2.44 * 0.55 * 24, field 36 / 2
			assertEquals("2", text(LoanCalculatorFrame.getMagnificationField(f)));
			assertEquals("24", text(LoanCalculatorFrame.getEffectiveApertureField(f)));
			assertEquals("32.208", text(LoanCalculatorFrame.getDiffractionField(f)));
			assertEquals("18", text(LoanCalculatorFrame.getFieldWidthField(f)));
			assertEquals("15", text(LoanCalculatorFrame.getDistanceField(f)));
			// At an effective f-number of 24, the diffraction field and its ratio field show the
			// warn colour.
			assertEquals(AppState.warnColor, LoanCalculatorFrame.getDiffractionField(f).getForeground());
			assertEquals(AppState.warnColor, LoanCalculatorFrame.getDiffractionRatioField(f).getForeground());
			leave(LoanCalculatorFrame.getFNumberField(f), "4");
			// An f-number of 4 gives 4 * (2 / 1 + 1) = 12, and the warning clears.
			assertEquals("12", text(LoanCalculatorFrame.getEffectiveApertureField(f)));
			assertEquals(AppState.normalColor, LoanCalculatorFrame.getDiffractionField(f).getForeground());
			type(LoanCalculatorFrame.getPupilFactorField(f), "2");
			// A pupil factor of 2 gives 4 * (2 / 2 + 1) = 8.
			assertEquals("8", text(LoanCalculatorFrame.getEffectiveApertureField(f)));
			type(LoanCalculatorFrame.getCircleOfConfusionField(f), "10");
			// A circle of confusion of 10 brings the warning back at the same aperture.
			assertEquals(AppState.warnColor, LoanCalculatorFrame.getDiffractionField(f).getForeground());
			type(LoanCalculatorFrame.getBaseMagnificationField(f), "3");
			// The base magnification replaces the 1 in m: 3 + (20 - 10) / 10 = 4.
			assertEquals("4", text(LoanCalculatorFrame.getMagnificationField(f)));
			AppState.sensorSlider.setValue(24);
			// The slider sets the sensor size used for field width: 24 / 4 = 6.
			assertEquals("6", text(LoanCalculatorFrame.getFieldWidthField(f)));
			// the target m * step typed sets the first end: m = 50 / 10
			type(LoanCalculatorFrame.getTargetField(f), "50");
			assertEquals("5", text(LoanCalculatorFrame.getMagnificationField(f)));
			// With base 3, an m of 5 needs (first - 10) / 10 = 2, so the first end becomes 30.
			assertEquals("30", text(LoanCalculatorFrame.getFirstField(f)));
		});
	}

	@Test
	void modeSevenTakesTheRailAndLocksTheEnds() throws Exception {
		AppState.startValue = 30.0;
		AppState.stopValue = 10.0;
		TestSupport.onEdt(() -> {
			AppState.mode = 7;
			JComponent root = f.getRootPane();
			// Runs the F5 binding's action directly from the root pane's input and action maps.
			Object key = root.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).get(KeyStroke.getKeyStroke("F5"));
			root.getActionMap().get(key).actionPerformed(null);
			// In mode 7 the ends and the target lock, and the ends come from the rail's start and
			// stop values.
			assertFalse(LoanCalculatorFrame.getFirstField(f).isEditable());
			assertFalse(LoanCalculatorFrame.getSecondField(f).isEditable());
			assertFalse(LoanCalculatorFrame.getTargetField(f).isEditable());
			assertEquals("30", text(LoanCalculatorFrame.getFirstField(f)));
			// m = 1 + (30 - 10) / 10 = 3, target m * step
			assertEquals("3", text(LoanCalculatorFrame.getMagnificationField(f)));
			assertEquals("30", text(LoanCalculatorFrame.getTargetField(f)));
			type(LoanCalculatorFrame.getTargetField(f), "99");
			// The locked target ignores the typed 99, so m stays 3.
			assertEquals("3", text(LoanCalculatorFrame.getMagnificationField(f)));
			AppState.mode = 3;
			// In mode 3 the menu button unlocks the target and sets the first end to 0; the first
			// toggle then brings back the rail's 30.
			LoanCalculatorFrame.getMenuButton(f).doClick();
			assertTrue(LoanCalculatorFrame.getTargetField(f).isEditable());
			assertEquals("0", text(LoanCalculatorFrame.getFirstField(f)));
			LoanCalculatorFrame.getFirstToggle(f).doClick();
			assertEquals("30", text(LoanCalculatorFrame.getFirstField(f)));
		});
		// After its click has been handled, the first toggle reads as not selected.
		TestSupport.onEdt(() -> assertFalse(LoanCalculatorFrame.getFirstToggle(f).isSelected()));
	}

	@Test
	void shotsFieldColoursOnlyInModeSeven() throws Exception {
		TestSupport.onEdt(() -> {
			AppState.mode = 7;
			AppState.startValue = 10.0;
			f.refresh();
			// m = 2, depth of field 0.36 mm: step 10 / 0.36 is past the ratio limit 1
			assertEquals(AppState.alertColor, LoanCalculatorFrame.getShotsField(f).getForeground());
			// A ratio limit of 100 returns the shots field to the normal colour.
			leave(LoanCalculatorFrame.getRatioLimitField(f), "100");
			assertEquals(AppState.normalColor, LoanCalculatorFrame.getShotsField(f).getForeground());
			type(LoanCalculatorFrame.getRatioLimitField(f), "1");
			AppState.mode = 0;
			f.refresh();
			// Outside mode 7 the colour stays normal even with the limit back at 1.
			assertEquals(AppState.normalColor, LoanCalculatorFrame.getShotsField(f).getForeground());
		});
	}

	@Test
	void presetsSaveAndComeBack() throws Exception {
		TestSupport.onEdt(() -> {
			save("b", "11");
			save("a", "5.6");
			// Although b was saved first, a is row 0 and is selected, so rows are kept in name
			// order.
			assertArrayEquals(new String[] { "a", "5.6", "1", "30" }, AppState.rows.get(0));
			assertEquals(0, AppState.selectedRow);
			LoanCalculatorFrame.getPresetCombo(f).setSelectedIndex(1);
			// Picking row 1 loads its f-number into the field and the shared state.
			LoanCalculatorFrame.getPresetCombo(f).firePopupMenuWillBecomeInvisible();
			assertEquals("11", text(LoanCalculatorFrame.getFNumberField(f)));
			assertEquals(11.0, AppState.fNumber);
			assertEquals(1, AppState.selectedRow);
			LoanCalculatorFrame.getPresetCombo(f).setSelectedItem("zz");
			LoanCalculatorFrame.getPresetCombo(f).firePopupMenuWillBecomeInvisible();
			// An unknown name in the combo falls back to the selected preset b, both when picked
			// and when the editor loses focus.
			assertEquals("b", LoanCalculatorFrame.getPresetCombo(f).getSelectedItem());
			leave(LoanCalculatorFrame.getPresetCombo(f).getEditor().getEditorComponent(), "qq");
			assertEquals("b", text((JTextField) LoanCalculatorFrame.getPresetCombo(f).getEditor().getEditorComponent()));
		});
	}

	/**
	 * Selects or types the name, enters the f-number, then presses the edit button to store the
	 * preset.
	 */
	void save(String name, String fNumber) {
		LoanCalculatorFrame.getPresetCombo(f).setSelectedItem(name);
		type(LoanCalculatorFrame.getFNumberField(f), fNumber);
		LoanCalculatorFrame.getEditButtonOf(f).doClick();
	}

	@Test
	void mainInputIsCheckedAndKeptInTheRecentOnes() throws Exception {
		TestSupport.onEdt(() -> {
			type(LoanCalculatorFrame.getBaseMagnificationField(f), "x");
			// A value that isn't a number is replaced by the kept 1.
			assertEquals("1", text(LoanCalculatorFrame.getBaseMagnificationField(f)));
			assertEquals(1.0, AppState.baseMagnification);
			type(LoanCalculatorFrame.getBaseMagnificationField(f), "3");
			type(LoanCalculatorFrame.getBaseMagnificationField(f), "2");
			assertEquals("2", text(LoanCalculatorFrame.getMagnificationField(f)));
			LoanCalculatorFrame.getRecentMagnificationCombo(f).setSelectedItem("3");
			LoanCalculatorFrame.getRecentMagnificationCombo(f).firePopupMenuWillBecomeInvisible();
			// Picking 3 from the recent list applies it, and 3 is then first in the history.
			assertEquals(3.0, AppState.baseMagnification);
			assertEquals("3", AppState.history.get(0));
		});
	}

	@Test
	void inputsLockWithoutRailAndShotInputsWithoutDepth() throws Exception {
		TestSupport.onEdt(() -> {
			// Shot inputs stay locked until a subject depth is given.
			assertFalse(LoanCalculatorFrame.getFirstOptionalField(f).isEditable());
			type(LoanCalculatorFrame.getSubjectDepthField(f), "5");
			assertTrue(LoanCalculatorFrame.getFirstOptionalField(f).isEditable());
			// depth 5 by step 10: 2 shots; 6 shots need a step of 1; a step of 2 needs 4 shots
			assertEquals("2", text(LoanCalculatorFrame.getShotsField(f)));
			type(LoanCalculatorFrame.getFirstOptionalField(f), "6");
			assertEquals("1", text(LoanCalculatorFrame.getSecondOptionalField(f)));
			// The radio chooses which of the two optional fields is computed from the other:
			// before it, typing the first sets the second; after it, typing the second sets the
			// first.
			LoanCalculatorFrame.getFirstOptionalRadio(f).doClick();
			leave(LoanCalculatorFrame.getSubjectDepthField(f), "10");
			assertEquals("2", text(LoanCalculatorFrame.getSecondOptionalField(f)));
			type(LoanCalculatorFrame.getSecondOptionalField(f), "4");
			assertEquals("4", text(LoanCalculatorFrame.getFirstOptionalField(f)));
			AppState.currentHandler = null;
			f.refresh();
			// Without a rail handler, the f-number field and presets lock after a refresh.
			assertFalse(LoanCalculatorFrame.getFNumberField(f).isEditable());
			assertFalse(LoanCalculatorFrame.getPresetCombo(f).isEnabled());
		});
	}

	@Test
	void opensAtStartAndFromTheMainWindow() throws Exception {
		TestSupport.onEdt(() -> {
			f.dispose();
			// The launcher opens the calculator along with the main window.
			new AppLauncher().run();
			f = AppState.calculatorFrame;
			assertTrue(f.isVisible());
			f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING));
			// Closing disposes the frame and clears the shared reference.
			assertNull(AppState.calculatorFrame);
			assertFalse(f.isDisplayable());
			// Searches every menu of the main window for the Calculator item to reopen it.
			for (int i = 0; i < AppState.simulationFrame.getJMenuBar().getMenuCount(); i++) {
				for (Component c : AppState.simulationFrame.getJMenuBar().getMenu(i).getMenuComponents()) {
					if (c instanceof JMenuItem && "Calculator".equals(((JMenuItem) c).getText())) {
						((JMenuItem) c).doClick();
					}
				}
			}
			f = AppState.calculatorFrame;
			assertTrue(f.isVisible());
			// The launcher's main window is disposed here because tearDown disposes only the
			// calculator.
			AppState.simulationFrame.dispose();
		});
	}
}
