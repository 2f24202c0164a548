/*
 * Starts playback to the shared stop value, guarded by the held-stop-key flag so that repeated
 * triggers do nothing until ResetPlaybackAction clears it.
 */
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class StartPlaybackAction
extends AbstractAction {
    final SimulationFrame frame;

    StartPlaybackAction(SimulationFrame frame) {
        this.frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        if (AppState.currentHandler == null) {
            return;
        }
        if (SimulationFrame.isStopKeyHeld(this.frame)) {
            return;
        }
        // The flag is set before the state request, so it stays set even when no playback follows.
        SimulationFrame.setStopKeyHeld(this.frame, true);
        // The playback advance to the stop value runs only when requestState(0) returns false.
        if (!this.frame.requestState(0)) {
            this.frame.advanceTo(1, AppState.stopValue);
        }
    }
}
