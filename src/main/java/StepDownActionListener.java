/*
 * On any action, calls the frame's applyStepFields(1), but skips it while AppState.currentHandler
 * is null.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StepDownActionListener implements ActionListener {
	final SimulationFrame frame;
	StepDownActionListener(SimulationFrame frame) {
		this.frame = frame;
	}
	public void actionPerformed(ActionEvent actionevent) {
		if (AppState.currentHandler==null) return;
		frame.applyStepFields(1);
	}
}
