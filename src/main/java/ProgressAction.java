/*
 * While a handler is current and requestState(0) returns false, advances to the handler's current
 * value minus stepUnit times stepMultiplier. For example, a value of 10, a unit of 0.5 and a
 * multiplier of 2 gives 9.
 */
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ProgressAction extends AbstractAction {
	
	final SimulationFrame owner;

    ProgressAction(final SimulationFrame simulationFrame) {
        this.owner = simulationFrame;
    }
    
    @Override
	public void actionPerformed(final ActionEvent e) {
        if (AppState.currentHandler == null) {
            return;
        }
        if (!this.owner.requestState(0)) {
            this.owner.advanceTo(1, AppState.currentHandler.getCurrentValue() - AppState.stepUnit * AppState.stepMultiplier);
        }
    }
}
