/*
 * Checks the item list's profile dialog against the shared entry list. It covers profiles typed by
 * hand, built from the camera table, edited, named, copied from a source, and dropped by closing.
 * Text fields are driven by posting Enter or by calling focus listeners, and combo choices by
 * firing the popup-closing event after setting the selection. The camera helper builds an enabled
 * derived profile with a fixed value, and numbers collects a record's four sizes for comparison.
 * Each test starts from fresh shared state and disposes the dialog if one was made.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowEvent;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ItemListTest {
	ItemList list;

	@BeforeEach
	void setUp() {
		TestSupport.initState();
		list = AppState.itemList;
	}

	@AfterEach
	void tearDown() throws Exception {
		// Skipped when the test never made a dialog.
		if (list.dialog != null) {
			TestSupport.onEdt(() -> list.dialog.dispose());
		}
	}

	static void enter(JTextField field, String text) {
		field.setText(text);
		field.postActionEvent();
	}

	static void leave(JTextField field, String text) {
		field.setText(text);
		for (FocusListener l : field.getFocusListeners()) {
			l.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
		}
	}

	static void pick(JComboBox<String> combo, int index) {
		combo.setSelectedIndex(index);
		// Fires the popup-closing event after the index is set, as a pick from the open list
		// would.
		combo.firePopupMenuWillBecomeInvisible();
	}

	static DerivedItem camera(String label) {
		DerivedItem item = new DerivedItem(label, DerivedItem.DERIVED_LABEL, AppState.numberFormat);
		item.setCode(label);
		item.setNote("");
		item.setEnabled(true);
		item.setValue(0x02600010);
		return item;
	}

	static double[] numbers(DataRecord r) {
		// Order is sensor width, sensor height, image width, image height, matching the arrays the
		// tests compare.
		return new double[] { r.getSensorWidth(), r.getSensorHeight(), r.getImageWidth(), r.getImageHeight() };
	}

	@Test
	void addProfileTypedByHand() throws Exception {
		TestSupport.onEdt(() -> {
			list.showDialog();
			enter(list.nameField, "Macro");
			enter(list.firstTextField, "36");
			enter(list.firstTextField, "x"); // not a number: the value stays
			// Leaving a field applies it just as Enter does.
			leave(list.secondTextField, "24");
			leave(list.thirdTextField, "6000");
			enter(list.fourthTextField, "4000");
			assertEquals("36", list.firstTextField.getText());
			list.okButton.doClick();
		});
		// OK stored the hand-typed profile as a SimpleItem.
		DataRecord added = AppState.entryList.findByName("Macro");
		assertInstanceOf(SimpleItem.class, added);
		assertArrayEquals(new double[] { 36, 24, 6000, 4000 }, numbers(added));
		// The entry list started with one entry, so the new profile makes two.
		assertEquals(2, AppState.entryList.entries.size());
		assertFalse(list.dialog.isDisplayable());
		TestSupport.onEdt(() -> {
			list.showDialog();
			// Choosing the saved profile and changing one number edits it in place rather than
			// adding a second one.
			list.profileCombo.setSelectedItem("Macro");
			enter(list.fourthTextField, "3000");
			list.okButton.doClick();
		});
		assertArrayEquals(new double[] { 36, 24, 6000, 3000 }, numbers(AppState.entryList.findByName("Macro")));
	}

	@Test
	void addProfileFromCameraTable() throws Exception {
		TestSupport.onEdt(() -> {
			list.showDialog();
			// The camera box switches the sources to the camera table.
			list.cameraBox.doClick();
			pick(list.sourceCombo, 3); // every camera name is blank: the first camera is taken
			assertArrayEquals(new double[] { 28.1, 18.7, 3888, 2595 }, numbers(list.current));
			pick(list.thirdCombo, 0);
			pick(list.secondCombo, 1);
			pick(list.firstCombo, 0);
			assertEquals("fine", list.thirdCombo.getSelectedItem());
			assertEquals(1, list.secondCombo.getSelectedIndex());
			// The long-name radio leaves the stored profile out of fixed mode, while the edit test
			// shows the short one turning it on.
			list.longNameRadio.doClick();
			list.nameButton.doClick();
			assertEquals("fine", list.nameField.getText()); // code, quality and first image: the names are blank
			list.okButton.doClick();
		});
		DerivedItem added = (DerivedItem) AppState.entryList.findByName("fine");
		assertTrue(added.isEnabled());
		assertFalse(added.isFixedMode());
		assertEquals(0x00130010, added.getIndex()); // L fine, with L
	}

	@Test
	void editReplacesSelectedProfile() throws Exception {
		DerivedItem old = camera("Old");
		AppState.entryList.entries.add(old);
		TestSupport.onEdt(() -> {
			list.showDialog();
			list.profileCombo.setSelectedItem("Old");
			assertArrayEquals(new double[] { 28.1, 18.7, 3888, 2595 }, numbers(list.current));
			// Renaming while a profile is selected replaces that entry and keeps its value,
			// instead of adding a new one.
			enter(list.nameField, "New");
			list.shortNameRadio.doClick();
			list.okButton.doClick();
		});
		assertEquals(2, AppState.entryList.entries.size());
		// The count stays at 2 and the old object is gone, so the edit stored a different object
		// in its place.
		assertFalse(AppState.entryList.entries.contains(old));
		DerivedItem edited = (DerivedItem) AppState.entryList.findByName("New");
		assertEquals(0x02600010, edited.getIndex());
		assertTrue(edited.isFixedMode());
	}

	@Test
	void nameIsMadeUniqueWhenTaken() throws Exception {
		TestSupport.onEdt(() -> {
			list.showDialog();
			enter(list.nameField, "Custom");
			// Custom is taken, so the typed name gets a suffix.
			assertEquals("Custom 2", list.nameField.getText());
			list.firstTextField.setText("36");
			list.secondTextField.setText("24");
			list.nameButton.doClick(); // a hand-typed profile is named from the two sensor sizes
			assertEquals("Custom3624", list.nameField.getText());
			list.okButton.doClick();
			list.showDialog();
			list.profileCombo.setSelectedItem("Custom3624");
			enter(list.nameField, "Custom3624"); // the edited profile keeps its own name
			assertEquals("Custom3624", list.nameField.getText());
		});
	}

	@Test
	void sourceCopiesProfileOrKeepsNumbers() throws Exception {
		AppState.entryList.entries.add(camera("Old"));
		TestSupport.onEdt(() -> {
			list.showDialog();
			assertEquals("Custom", list.sourceCombo.getSelectedItem());
			pick(list.sourceCombo, 2); // a profile: a copy of it, from the same origin
			assertEquals("Old", list.current.getCode());
			assertArrayEquals(new double[] { 28.1, 18.7, 3888, 2595 }, numbers(list.current));
			list.cameraBox.doClick(); // off: the sources are the profiles again
			pick(list.sourceCombo, 1); // typed by hand, keeping the camera's numbers
			assertInstanceOf(SimpleItem.class, list.current);
			assertArrayEquals(new double[] { 28.1, 18.7, 3888, 2595 }, numbers(list.current));
			// Closes through the window's closing event rather than OK.
			list.dialog.dispatchEvent(new WindowEvent(list.dialog, WindowEvent.WINDOW_CLOSING));
		});
		assertFalse(list.dialog.isDisplayable());
		assertEquals(2, AppState.entryList.entries.size()); // closed: nothing stored
	}

	@Test
	void recordKeepsItsFlag() {
		for (boolean flag : new boolean[] { true, false }) {
			// Round trip through toRecord and parseRecord into a blank item must keep the text
			// form and the enabled flag, for both flag values.
			DerivedItem item = new DerivedItem("Macro", DerivedItem.DERIVED_LABEL, AppState.numberFormat);
			item.setCode("c");
			item.setNote("n");
			item.setEnabled(flag);
			DerivedItem back = new DerivedItem("", "", AppState.numberFormat);
			back.parseRecord(item.toRecord());
			assertEquals(item.toString(), back.toString());
			assertEquals(flag, back.isEnabled());
		}
	}
}
