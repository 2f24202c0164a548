/*
 * Swing action that calls the frame's stepForward with its event, and does nothing while
 * AppState.currentHandler is null.
 */
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class GuardedBindingAction extends AbstractAction {
final SimulationFrame frame;
GuardedBindingAction(SimulationFrame frame){
	this.frame=frame;
}
	public void actionPerformed(ActionEvent ae) {
		if (AppState.currentHandler==null) return;
		frame.stepForward(ae);
	}
}
