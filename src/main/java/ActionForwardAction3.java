/*
 * Swing action that passes every trigger, with its event, on to the frame's stepBack method.
 */
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ActionForwardAction3 extends AbstractAction {
final SimulationFrame frame;
ActionForwardAction3(SimulationFrame frame){
	this.frame=frame;
}
	public void actionPerformed(ActionEvent ae) {
		frame.stepBack(ae);
	}
}
