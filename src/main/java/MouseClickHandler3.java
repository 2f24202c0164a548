/*
 * On a mouse click while a handler is set, the handler asks the frame for state 0, and if that
 * returns false it resets the lower limit to -200.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MouseClickHandler3 extends MouseAdapter
{
    final SimulationFrame owner;

    MouseClickHandler3(SimulationFrame owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public void mouseClicked(MouseEvent event)
    {
        if (AppState.currentHandler != null)
        {
            if (!owner.requestState(0))
            {
                owner.scheduleLowerLimit(1, -200.0);
            }
        }
    }
}
