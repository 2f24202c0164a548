/*
 * Passes each action event it receives to the held ItemHandler's handleSpeedEnter and ignores the
 * event's contents.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SpeedEnterListener implements ActionListener {
    final ItemHandler handler;
    SpeedEnterListener(ItemHandler handler) {
        this.handler = handler;
    }
    public void actionPerformed(ActionEvent actionevent) {
        handler.handleSpeedEnter();
    }
}
