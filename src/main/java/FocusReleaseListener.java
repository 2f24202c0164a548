/*
 * Commits the item list's pending edit whenever the watched component loses focus, including a
 * temporary loss of focus.
 */
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusReleaseListener extends FocusAdapter {
    
    final ItemList panel;

    FocusReleaseListener(final ItemList itemList) {
        this.panel = itemList;
    }

    @Override
    public void focusLost(final FocusEvent event) {
        this.panel.commitEdit();
    }
}
