import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class CommitAction extends AbstractAction {
    
    final SimulationFrame panel;

    CommitAction(final SimulationFrame simulationFrame) {
        this.panel = simulationFrame;
    }

    @Override
    public void actionPerformed(final ActionEvent event) {
        if (AppState.currentEntry != null && !this.panel.isLocked(0)) {
            this.panel.commitValue(1, AppState.currentEntry.getValue());
        }
    }
}
