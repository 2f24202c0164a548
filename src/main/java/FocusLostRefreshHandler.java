/*
 * Calls the controller's refreshOnFocusLost each time the component this listens to loses focus.
 */
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusLostRefreshHandler extends FocusAdapter {

	final DialogController controller;

	FocusLostRefreshHandler(DialogController controller) {
		this.controller=controller;
	}
	
	public void focusLost(FocusEvent event){
		this.controller.refreshOnFocusLost();
	}

}
