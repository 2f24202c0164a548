/*
 * Tests a rail handler through the OutputPort calls: evaluate starts a move that keeps going in
 * the background until isActive turns false, checkZero halts it where it stands, and PulseTask
 * switches the output line on and off once per shot. Each test starts from fresh global state with
 * a new ItemHandler.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class OutputPortTest {
	ItemHandler rail;

	@BeforeEach
	void setUp() {
		TestSupport.initState();
		rail = new ItemHandler(AppState.numberFormat);
	}

	static void waitIdle(OutputPort h) throws Exception {
		// Polls every 20 ms for at most 250 rounds, so a move that never ends stops the wait after
		// about five seconds and leaves the assertions to fail.
		for (int i = 0; i < 250 && h.isActive(); i++) {
			Thread.sleep(20);
		}
	}

	@Test
	void moveReachesTargetOverTime() throws Exception {
		assertNotNull(rail.load(new String[] { "r", "", "20", "0.1" }));
		rail.evaluate(0, 2, 0.001);
		assertTrue(rail.isActive());
		assertTrue(rail.getCurrentValue() < 2);
		waitIdle(rail);
		assertFalse(rail.isActive());
		assertEquals(2.0, rail.getCurrentValue(), 1e-9);
	}

	@Test
	void stopHalfWay() throws Exception {
		rail.load(new String[] { "r", "", "1", "0.1" });
		rail.evaluate(0, 10, 0.001);
		Thread.sleep(300);
		rail.checkZero(0.0);
		assertFalse(rail.isActive());
		double p = rail.getCurrentValue();
		assertTrue(p > 0 && p < 10, "" + p);
		Thread.sleep(200);
		assertEquals(p, rail.getCurrentValue());
	}

	@Test
	void pulseTaskFiresEachShot() {
		List<Boolean> line = new ArrayList<>();
		OutputPort h = new ItemHandler(AppState.numberFormat) {
			public void setOutput(boolean on) {
				line.add(on);
				super.setOutput(on);
			}
		};
		new PulseTask(h, 2, 0.01, 0.01).run();
		// Two shots give two on/off pairs, followed by one more switch-off at the end of the
		// series.
		assertEquals(List.of(true, false, true, false, false), line);
		assertFalse(h.isOutput());
	}
}
