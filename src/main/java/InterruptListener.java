/*
 * Interrupts the shared task thread in AppState when the action fires; whether that thread stops
 * depends on its own code.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InterruptListener implements ActionListener
{
    final ProgressFrame owner;

    InterruptListener(ProgressFrame owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        // No task thread may exist yet, so null is checked first.
        if (AppState.taskThread != null)
        {
            AppState.taskThread.interrupt();
        }
    }
}
