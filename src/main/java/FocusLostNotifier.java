/*
 * Commits the owning list's image height each time the watched component loses focus, the height
 * counterpart of FocusLostHandler.
 */
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusLostNotifier extends FocusAdapter
{
    final ItemList owner;

    FocusLostNotifier(ItemList owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public void focusLost(FocusEvent e)
    {
        owner.commitImageHeight();
    }
}
