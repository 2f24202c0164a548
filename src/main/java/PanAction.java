/*
 * Action that, when a handler is current and view.requestState(0) returns false, calls
 * scheduleLowerLimit with 1 and the fixed value -200.0.
 */
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

@SuppressWarnings("serial")
class PanAction extends AbstractAction {
	final SimulationFrame view;

	PanAction(SimulationFrame frame) {
		view = frame;
	}

	public void actionPerformed(ActionEvent event) {
		if (AppState.currentHandler == null) {
			return;
		}

		if (view.requestState(0)) {
			return;
		}

		view.scheduleLowerLimit(1, -200.0);
	}
}
