/*
 * Calls stopTask on the owning DialogController each time the action fires, the counterpart of
 * TaskActionListener's startTask.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SecondaryActionListener implements ActionListener
{
    final DialogController owner;

    SecondaryActionListener(DialogController owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        owner.stopTask();
    }
}
