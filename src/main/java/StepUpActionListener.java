/*
 * On any action, evaluates the current handler with 1, AppState.step and 0.001. This is skipped
 * when no handler exists or when the frame's requestState(0) returns true.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StepUpActionListener implements ActionListener {
	final SimulationFrame frame;
	StepUpActionListener(SimulationFrame frame) {
		this.frame = frame;
	}
	public void actionPerformed(ActionEvent actionevent) {
		if (AppState.currentHandler==null) return;
		if (frame.requestState(0)) return;
		AppState.currentHandler.evaluate(1, AppState.step, 0.001D);
	}
}
