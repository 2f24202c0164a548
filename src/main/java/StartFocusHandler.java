/*
 * Calls commitStart on the held DialogController each time focus is lost and ignores the event's
 * details.
 */
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class StartFocusHandler extends FocusAdapter {

	final DialogController controller;

	StartFocusHandler(DialogController controller) {
		this.controller=controller;
	}
	
	public void focusLost(FocusEvent event){
		this.controller.commitStart();
	}

}
