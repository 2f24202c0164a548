/*
 * Relays action events to the owning SimulationFrame's stepForward method.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionDispatcher implements ActionListener
{
    final SimulationFrame owner;

    ActionDispatcher(SimulationFrame owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        // Events that arrive before any handler is set in AppState are dropped rather than
        // forwarded.
        if (AppState.currentHandler == null)
        {
            return;
        }
        owner.stepForward(event);
    }
}
