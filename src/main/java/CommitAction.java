/*
 * Swing action that schedules an upper limit at the current handler's value when a handler exists
 * and requestState(0) returns false; unlike the stop and start handlers, it does not refresh
 * labels.
 */
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class CommitAction extends AbstractAction {
    
    final SimulationFrame panel;

    CommitAction(final SimulationFrame simulationFrame) {
        this.panel = simulationFrame;
    }

    @Override
    public void actionPerformed(final ActionEvent event) {
        if (AppState.currentHandler != null && !this.panel.requestState(0)) {
            this.panel.scheduleUpperLimit(1, AppState.currentHandler.getCurrentValue());
        }
    }
}
