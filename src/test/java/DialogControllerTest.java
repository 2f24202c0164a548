/*
 * Checks the dialog-driven rail handler. Before each test the second sample record from
 * ItemHandlerTest's setup is loaded through the main window and its dialog is opened. Fields are
 * driven as a user would, by posting Enter or by calling focus listeners directly, and buttons are
 * found by their text in the dialog. Apply, Revert, OK and window closing are checked against the
 * handler's values and the stored records.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DialogControllerTest {
	ItemHandlerTest base = new ItemHandlerTest();
	DialogController h;

	@BeforeEach
	void setUp() throws Exception {
		base.setUp();
		ItemHandlerTest.pick(base.frame, "rail 2");
		h = (DialogController) AppState.currentHandler;
		ItemHandlerTest.openDialog(base.frame);
	}

	@AfterEach
	void tearDown() throws Exception {
		h.dispose();
		base.tearDown();
	}

	@Test
	void refusesBadRecords() {
		DialogController c = new DialogController(AppState.numberFormat);
		// Each record differs from a valid one in one way: too few fields, an eleventh position
		// where 5 is allowed, a ninth field of 5, and an end that isn't a number.
		assertNull(c.load(new String[] { "r", "", "5", "0.5" }));
		assertNull(c.load(new String[] { "r", "dialog", "0", "100", "11", "10", "0", "0.5", "1", "0" }));
		assertNull(c.load(new String[] { "r", "dialog", "0", "100", "5", "10", "0", "0.5", "5", "0" }));
		assertNull(c.load(new String[] { "r", "dialog", "0", "y", "5", "10", "0", "0.5", "1", "0" }));
	}

	@Test
	void dialogValuesApplyKeepAndRevert() throws Exception {
		TestSupport.onEdt(() -> {
			assertEquals(0.5, h.getTopSpeed());
			h.endField.setText("50");
			h.endField.postActionEvent();
			// After Enter, clamp keeps a value between the new start and end, so 80 gives 50 and
			// then -9 gives -5.
			assertEquals(50.0, h.clamp(80));
			h.startField.setText("-5");
			h.startField.postActionEvent();
			assertEquals(-5.0, h.clamp(-9));
			h.levelField.setText("11");
			ItemHandlerTest.lose(h.levelField);
			// A level of 11 is refused on focus loss, and the field shows the kept 5 again.
			assertEquals("5", h.levelField.getText());
			h.levelField.setText("2");
			h.levelField.postActionEvent();
			h.modeRadio.doClick();
			// The top speed follows the chosen radio: with the level at 2, the mode radio gives
			// 2.0 and the flag radio gives 10.0.
			assertEquals(2.0, h.getTopSpeed());
			h.flagRadio.doClick();
			assertEquals(10.0, h.getTopSpeed());
			assertEquals("speed 10, travel 55", h.summaryField.getText());
			h.scaleField.setText("20");
			h.offsetField.setText("4");
			h.factorField.setText("0");
			// Losing focus on one field also applies the scale and offset typed in the other
			// fields, while the factor of 0 is refused and shows 0.5 again.
			ItemHandlerTest.lose(h.offsetField);
			assertEquals(20.0, h.getTopSpeed());
			assertEquals(4.0, h.getCurrentValue());
			assertEquals("0.5", h.factorField.getText());
			// Revert returns to the values loaded with the record: top speed 0.5, current value 3,
			// end 100, and the mode radio off.
			ItemHandlerTest.click(h.endField, "Revert");
			assertEquals(0.5, h.getTopSpeed());
			assertEquals(3.0, h.getCurrentValue());
			assertEquals(100.0, h.clamp(180));
			assertEquals("100", h.endField.getText());
			assertFalse(h.modeRadio.isSelected());
			h.endField.setText("60");
			h.endField.postActionEvent();
			ItemHandlerTest.click(h.endField, "OK");
		});
		// OK wrote the end of 60 into the shared record list.
		assertEquals("60", AppState.records.get(1)[3]);
		ItemHandlerTest.openDialog(base.frame);
		TestSupport.onEdt(() -> {
			assertEquals("60", h.endField.getText());
			h.modeRadio.doClick();
			h.startField.setText("10");
			ItemHandlerTest.lose(h.startField);
			ItemHandlerTest.close(h.endField);
			// Closing by the window drops the start of 10, so the clamp floor is back at 0 and the
			// record still holds 0.
			assertEquals(0.0, h.clamp(-1));
			assertEquals(0.5, h.getTopSpeed());
		});
		assertEquals("0", AppState.records.get(1)[2]);
	}

	@Test
	void testMoveRunsAndStops() throws Exception {
		TestSupport.onEdt(() -> ItemHandlerTest.click(h.endField, "Test"));
		// Gives the move time to start before checking that it is active.
		Thread.sleep(300);
		assertTrue(h.isActive());
		TestSupport.onEdt(() -> ItemHandlerTest.click(h.endField, "Stop"));
		assertFalse(h.isActive());
		double p = h.getCurrentValue();
		assertTrue(p > 0 && p < 3, "" + p); // on its way from 3 to the start, 0
	}
}
