/*
 * Keyboard or menu action that, while a handler is set, asks the frame for state 0 and resets the
 * upper limit to 200 if that returns false.
 */
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class MoveAction extends AbstractAction
{
    final SimulationFrame owner;

    MoveAction(SimulationFrame owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        if (AppState.currentHandler != null)
        {
            if (!owner.requestState(0))
            {
                owner.scheduleUpperLimit(1, 200.0);
            }
        }
    }
}
