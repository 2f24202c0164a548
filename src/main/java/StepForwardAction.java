/*
 * Evaluates one step of the shared step size with a 0.001 tolerance argument when a handler is
 * selected and requestState(0) returns false.
 */
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class StepForwardAction
extends AbstractAction {
    final SimulationFrame frame;

    StepForwardAction(SimulationFrame frame) {
        this.frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        if (AppState.currentHandler != null && !this.frame.requestState(0)) {
            AppState.currentHandler.evaluate(1, AppState.step, 0.001);
        }
    }
}
