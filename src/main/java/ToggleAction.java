/*
 * Swing action that passes its event to the owning frame's stepBack, but only while
 * AppState.currentHandler is set; otherwise the event is dropped.
 */
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ToggleAction extends AbstractAction {
	
	final SimulationFrame owner;

    ToggleAction(final SimulationFrame simulationFrame) {
        this.owner = simulationFrame;
    }
    
    @Override
	public void actionPerformed(final ActionEvent e) {
        if (AppState.currentHandler == null) {
            return;
        }
        this.owner.stepBack(e);
    }
}
