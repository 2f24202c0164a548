/*
 * Swing action that passes its event to the frame's stepForward, but only when
 * AppState.currentHandler is set; otherwise the event is ignored.
 */
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ReleaseDispatchAction extends AbstractAction {
	
	final SimulationFrame owner;

    ReleaseDispatchAction(final SimulationFrame simulationFrame) {
        this.owner = simulationFrame;
    }
    
    @Override
	public void actionPerformed(final ActionEvent e) {
        if (AppState.currentHandler == null) {
            return;
        }
        this.owner.stepForward(e);
    }
}
