/*
 * Swing action that steps the simulation frame back, passing the event along, but only while a
 * current handler is selected.
 */
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class DispatchEventAction extends
AbstractAction {
    final SimulationFrame frame;

    DispatchEventAction(SimulationFrame frame) {
        this.frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (AppState.currentHandler == null) {
            return;
        }
        this.frame.stepBack(e);
    }
}
