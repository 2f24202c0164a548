/*
 * Focus listener that makes the item handler commit its pending edit on focus loss.
 */
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusLostRefresherB extends
        FocusAdapter {
    final ItemHandler handler;

    FocusLostRefresherB(ItemHandler handler) {
        this.handler = handler;
    }

    @Override
    public void focusLost(FocusEvent ev) {
        this.handler.commitEdit();
    }
}
