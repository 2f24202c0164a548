import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PgEndActionListener implements ActionListener {
	final ItemHandler handler;
	PgEndActionListener(ItemHandler handler) {
		this.handler = handler;
	}
	public void actionPerformed(ActionEvent actionevent) {
		handler.handleRampTimeEnter();
	}
}
