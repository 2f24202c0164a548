/*
 * Acts once per hold. It returns if no handler is current or if the start key is already marked
 * held. Otherwise it marks the key held and, when requestState(0) returns false, advances to
 * AppState.startValue; ReleaseAction clears the mark.
 */
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class StartAction extends AbstractAction {
	
	final SimulationFrame owner;

    StartAction(final SimulationFrame simulationFrame) {
        this.owner = simulationFrame;
    }
    
    @Override
	public void actionPerformed(final ActionEvent e) {
        if (AppState.currentHandler == null) {
            return;
        }
        if (SimulationFrame.isStartKeyHeld(this.owner)) {
            return;
        }
        SimulationFrame.setStartKeyHeld(this.owner, true);
        if (!this.owner.requestState(0)) {
            this.owner.advanceTo(1, AppState.startValue);
        }
    }
}
