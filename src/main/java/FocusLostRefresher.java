/*
 * Focus listener that makes the dialog controller commit its pending edit when focus leaves.
 */
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusLostRefresher extends
        FocusAdapter {
    final DialogController controller;

    FocusLostRefresher(DialogController controller) {
        this.controller = controller;
    }

    @Override
    public void focusLost(FocusEvent ev) {
        this.controller.commitEdit();
    }
}
