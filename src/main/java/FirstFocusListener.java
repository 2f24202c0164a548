/*
 * Focus listener that commits the handler's speed field when it loses focus.
 */
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FirstFocusListener extends
        FocusAdapter {
    final ItemHandler handler;

    FirstFocusListener(ItemHandler handler) {
        this.handler = handler;
    }

    @Override
    public void focusLost(FocusEvent ev) {
        this.handler.commitSpeed();
    }
}
