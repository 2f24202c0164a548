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
        if (AppState.tracker != null && !this.frame.requestState(0)) {
            AppState.tracker.evaluate(1, AppState.step, 0.001);
        }
    }
}
