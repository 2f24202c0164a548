/*
 * Stops playback and shows the stopped state when a handler is selected and requestState(0)
 * returns false.
 */
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class StopTimerAction
extends AbstractAction {
    final SimulationFrame frame;

    StopTimerAction(SimulationFrame frame) {
        this.frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        if (AppState.currentHandler != null && !this.frame.requestState(0)) {
            AppState.stopPlayback();
            this.frame.showStopped(0);
        }
    }
}
