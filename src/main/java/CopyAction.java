import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class CopyAction extends AbstractAction {
	CopyAction(SimulationFrame d) {
		super();
		owner = d;
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		if (AppState.currentHandler != null && !owner.requestState(0)) {
			owner.advanceTo(1, AppState.stopValue);
		}
	}

	final SimulationFrame owner;
}
