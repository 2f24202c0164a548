import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StepUpActionListener implements ActionListener {
	final SimulationFrame frame;
	StepUpActionListener(SimulationFrame frame) {
		this.frame = frame;
	}
	public void actionPerformed(ActionEvent actionevent) {
		if (AppState.tracker==null) return;
		if (frame.requestState(0)) return;
		AppState.tracker.evaluate(1, AppState.savedK, 0.001D);
	}
}
