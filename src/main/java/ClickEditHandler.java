import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClickEditHandler extends MouseAdapter {
    
    final SimulationFrame panel;

    ClickEditHandler(final SimulationFrame simulationFrame) {
        this.panel = simulationFrame;
    }

    @Override
    public void mouseClicked(final MouseEvent event) {
        if (AppState.currentEntry != null && !this.panel.isLocked(0)) {
            this.panel.editValue(1, AppState.currentEntry.getValue());
            this.panel.refreshSlot(1);
        }
    }
}
