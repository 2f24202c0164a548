/*
 * Passes action events to the simulation frame's startRun, but drops them while AppState has no
 * current handler.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GuardedActionListener implements ActionListener {
    
    final SimulationFrame panel;

    GuardedActionListener(final SimulationFrame simulationFrame) {
        this.panel = simulationFrame;
    }

    @Override
    public void actionPerformed(final ActionEvent event) {
        if (AppState.currentHandler == null) {
            return;
        }
        this.panel.startRun(event);
    }
}
