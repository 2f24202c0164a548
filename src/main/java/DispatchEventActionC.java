/*
 * Swing action that steps the simulation frame back, passing the event along, but only while a
 * current handler is selected.
 */
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class DispatchEventActionC extends
AbstractAction {
    final SimulationFrame frame;

    DispatchEventActionC(SimulationFrame frame) {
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
