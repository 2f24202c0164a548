/*
 * Commits the end value on the shared DialogController each time the watched component loses
 * focus.
 */
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class EndFocusHandler extends FocusAdapter {

	final DialogController controller;

	EndFocusHandler(DialogController controller) {
		this.controller=controller;
	}
	
	public void focusLost(FocusEvent event){
		this.controller.commitEnd();
	}

}
