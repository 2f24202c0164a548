/*
 * When fired with a current handler and requestState(0) returning false, passes 1 and the
 * handler's current value to scheduleStart, then calls refreshLabels(1) after it.
 */
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class SecondaryAction extends AbstractAction {
    final SimulationFrame owner;

    SecondaryAction(SimulationFrame simulationFrame) {
        super();
        owner = simulationFrame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if ( AppState.currentHandler != null )
            if ( !owner.requestState(0) ) {
                owner.scheduleStart(1,
                        AppState.currentHandler.getCurrentValue());
                owner.refreshLabels(1);
            }
    }
}
