/*
 * Swing action that schedules a stop at the current handler's value and refreshes labels with
 * argument 1, but only when AppState has a handler and requestState(0) returns false.
 */
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ApplyValueAction extends AbstractAction {
    
    final SimulationFrame panel;

    ApplyValueAction(final SimulationFrame simulationFrame) {
        this.panel = simulationFrame;
    }

    @Override
    public void actionPerformed(final ActionEvent event) {
        if (AppState.currentHandler != null && !this.panel.requestState(0)) {
            this.panel.scheduleStop(1, AppState.currentHandler.getCurrentValue());
            this.panel.refreshLabels(1);
        }
    }
}
