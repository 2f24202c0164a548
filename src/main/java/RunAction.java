/*
 * Named Swing action that saves the window bounds through WindowLayoutStore.
 */
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class RunAction extends AbstractAction
{
    private static final long serialVersionUID = 1L;
    final SimulationFrame owner;
    private static final String message = "";

    RunAction(SimulationFrame owner, String name)
    {
        super(name);
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        // An exception from saving is caught and printed to standard output after the fixed
        // message, so it does not reach the Swing caller.
        try
        {
            WindowLayoutStore.saveBounds();
        }
        catch (Exception e)
        {
            System.out.println(message);
            System.out.println(e);
        }
    }
}
