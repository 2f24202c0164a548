/*
 * Commits the owning item list's sensor width each time the action fires.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshActionListener implements ActionListener
{
    final ItemList owner;

    RefreshActionListener(ItemList owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        owner.commitSensorWidth();
    }
}
