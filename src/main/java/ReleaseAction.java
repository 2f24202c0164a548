/*
 * While a handler is current, clears the frame's start-key-held flag and refreshes the fields with
 * argument 1. It pairs with StartAction, which sets that flag through setStartKeyHeld.
 */
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ReleaseAction extends AbstractAction {
	final SimulationFrame owner;

    ReleaseAction(final SimulationFrame simulationFrame) {
        this.owner = simulationFrame;
    }
    
    @Override
	public void actionPerformed(final ActionEvent e) {
        if (AppState.currentHandler == null) {
            return;
        }
        SimulationFrame.setStartKeyHeld(this.owner, false);
        this.owner.refreshFields(1);
    }
}
