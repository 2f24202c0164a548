/*
 * Each time the watched component loses focus, the image width is committed on the owning item
 * list.
 */
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusLostHandler extends FocusAdapter
{
    final ItemList owner;

    FocusLostHandler(ItemList owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public void focusLost(FocusEvent e)
    {
        owner.commitImageWidth();
    }
}
