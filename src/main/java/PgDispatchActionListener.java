import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PgDispatchActionListener implements ActionListener {
    final ItemHandler handler;
    PgDispatchActionListener(ItemHandler handler) {
        this.handler = handler;
    }
    public void actionPerformed(ActionEvent actionevent) {
        handler.handleSpeedEnter();
    }
}
