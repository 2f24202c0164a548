/*
 * When fired with a current handler and requestState(0) returning false, passes 1 and the
 * handler's current value to the frame's scheduleLowerLimit.
 */
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class PrimaryAction extends AbstractAction {
    final SimulationFrame owner;

    PrimaryAction(SimulationFrame simulationFrame) {
        super();
        owner = simulationFrame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if ( AppState.currentHandler != null )
            if ( !owner.requestState(0) )
                owner.scheduleLowerLimit(1,
                        AppState.currentHandler.getCurrentValue());
    }
}
