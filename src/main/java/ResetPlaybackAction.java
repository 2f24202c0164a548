/*
 * Swing action that clears the frame's held-stop-key flag and refreshes its fields with mode 1, if
 * a handler is selected.
 */
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ResetPlaybackAction
extends AbstractAction {
    final SimulationFrame frame;

    ResetPlaybackAction(SimulationFrame frame) {
        this.frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        if (AppState.currentHandler == null) {
            return;
        }
        // Clearing the flag lets StartPlaybackAction react to its key again.
        SimulationFrame.setStopKeyHeld(this.frame, false);
        this.frame.refreshFields(1);
    }
}
