/*
 * On a mouse click, does nothing if no handler is current or view.requestState(0) returns true;
 * otherwise calls scheduleUpperLimit with 1 and the current handler's value.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MouseClickHandler2 extends MouseAdapter {
	final SimulationFrame view;

	MouseClickHandler2(SimulationFrame frame) {
		view = frame;
	}

	public void mouseClicked(MouseEvent event) {
		if (AppState.currentHandler == null) {
			return;
		}

		if (view.requestState(0)) {
			return;
		}

		view.scheduleUpperLimit(1, AppState.currentHandler.getCurrentValue());
	}
}
