import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClickSelectHandler extends MouseAdapter {
    
    final SimulationFrame panel;

    ClickSelectHandler(final SimulationFrame simulationFrame) {
        this.panel = simulationFrame;
    }

    @Override
    public void mouseClicked(final MouseEvent event) {
        if (AppState.currentEntry != null && !this.panel.isLocked(0)) {
            this.panel.applyValue(1, AppState.currentEntry.getValue());
            this.panel.refreshSlot(1);
        }
    }
}
