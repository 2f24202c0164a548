import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StepDownActionListener implements ActionListener {
	final SimulationFrame frame;
	StepDownActionListener(SimulationFrame frame) {
		this.frame = frame;
	}
	public void actionPerformed(ActionEvent actionevent) {
		if (AppState.tracker==null) return;
		frame.refreshCounters(1);
	}
}
