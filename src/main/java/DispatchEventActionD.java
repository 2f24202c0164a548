/*
 * Swing action that steps the simulation frame forward, passing the event along, but only while a
 * current handler is selected.
 */
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class DispatchEventActionD extends
AbstractAction {
    final SimulationFrame frame;

    DispatchEventActionD(SimulationFrame frame) {
        this.frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (AppState.currentHandler == null) {
            return;
        }
        this.frame.stepForward(e);
    }
}
