/*
 * Swing action that calls the frame's stepBack with its event, and does nothing while
 * AppState.currentHandler is null.
 */
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class GuardedActionForward2 extends AbstractAction {
final SimulationFrame frame;
GuardedActionForward2(SimulationFrame frame){
	this.frame=frame;
}
	public void actionPerformed(ActionEvent ae) {
		if (AppState.currentHandler==null) return;
		frame.stepBack(ae);
	}
}
