import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ApplyValueAction extends AbstractAction {
    
    final SimulationFrame panel;

    ApplyValueAction(final SimulationFrame simulationFrame) {
        this.panel = simulationFrame;
    }

    @Override
    public void actionPerformed(final ActionEvent event) {
        if (AppState.currentEntry != null && !this.panel.isLocked(0)) {
            this.panel.applyValue(1, AppState.currentEntry.getValue());
            this.panel.refreshSlot(1);
        }
    }
}
