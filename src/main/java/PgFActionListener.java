import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PgFActionListener implements ActionListener {
    final ItemHandler handler;
    PgFActionListener(ItemHandler handler) {
        this.handler = handler;
    }
    public void actionPerformed(ActionEvent actionevent) {
        handler.handleApply();
    }
}
