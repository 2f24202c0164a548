/*
 * Passes each action event on to the item handler's ramp-time enter method, ignoring the event's
 * own contents.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RampTimeEnterListener implements ActionListener {
	final ItemHandler handler;
	RampTimeEnterListener(ItemHandler handler) {
		this.handler = handler;
	}
	public void actionPerformed(ActionEvent actionevent) {
		handler.handleRampTimeEnter();
	}
}
