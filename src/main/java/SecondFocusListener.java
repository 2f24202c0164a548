/*
 * Focus listener that commits the handler's ramp-time field when it loses focus.
 */
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class SecondFocusListener extends
        FocusAdapter {
    final ItemHandler handler;

    SecondFocusListener(ItemHandler handler) {
        this.handler = handler;
    }

    @Override
    public void focusLost(FocusEvent ev) {
        this.handler.commitRampTime();
    }
}
