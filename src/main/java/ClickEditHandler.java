/*
 * Schedules a start at the current handler's value on each mouse click and refreshes labels with
 * argument 1, but only when a handler exists and requestState(0) returns false.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClickEditHandler extends MouseAdapter {
    
    final SimulationFrame panel;

    ClickEditHandler(final SimulationFrame simulationFrame) {
        this.panel = simulationFrame;
    }

    @Override
    public void mouseClicked(final MouseEvent event) {
        if (AppState.currentHandler != null && !this.panel.requestState(0)) {
            this.panel.scheduleStart(1, AppState.currentHandler.getCurrentValue());
            this.panel.refreshLabels(1);
        }
    }
}
