import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClickHandler extends MouseAdapter {
	ClickHandler(SimulationFrame d) {
		super();
		owner = d;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		if (AppState.currentHandler != null && !owner.requestState(0)) {
			owner.advanceTo(1, AppState.stopValue);
		}
	}

	final SimulationFrame owner;
}
