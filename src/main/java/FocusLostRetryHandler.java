/*
 * On focus loss, calls the frame's applyStepFields(1), but only once AppState.currentHandler is
 * set.
 */
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusLostRetryHandler extends FocusAdapter {
	final SimulationFrame frame;
	FocusLostRetryHandler(SimulationFrame frame){
		this.frame = frame;
	}
	public void focusLost(FocusEvent event){
		if (AppState.currentHandler==null) return;
		frame.applyStepFields(1);
	}
}
