/*
 * Passes each action event it receives to handleApply of the ItemHandler given at construction.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApplyButtonListener implements ActionListener {
    final ItemHandler handler;
    ApplyButtonListener(ItemHandler handler) {
        this.handler = handler;
    }
    public void actionPerformed(ActionEvent actionevent) {
        handler.handleApply();
    }
}
