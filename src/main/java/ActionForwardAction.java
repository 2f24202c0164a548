/*
 * Swing action that passes every trigger, with its event, on to the frame's stepBack method.
 */
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ActionForwardAction extends AbstractAction {
final SimulationFrame frame;
ActionForwardAction(SimulationFrame frame){
	this.frame=frame;
}
	public void actionPerformed(ActionEvent ae) {
		frame.stepBack(ae);
	}
}
