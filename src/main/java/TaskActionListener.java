/*
 * Calls startTask on the owning DialogController for each action event; SecondaryActionListener is
 * the one that stops it.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TaskActionListener implements ActionListener
{
    final DialogController owner;

    TaskActionListener(DialogController owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        owner.startTask();
    }
}
