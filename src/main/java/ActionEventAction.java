/*
 * Swing action that hands each event straight to the owning frame's stepBack, with none of the
 * handler check the forward dispatcher makes.
 */
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ActionEventAction extends AbstractAction
{
    final SimulationFrame owner;

    ActionEventAction(SimulationFrame owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        owner.stepBack(event);
    }
}
