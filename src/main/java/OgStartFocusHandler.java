import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class OgStartFocusHandler extends FocusAdapter {

	final DialogController controller;

	OgStartFocusHandler(DialogController controller) {
		this.controller=controller;
	}
	
	public void focusLost(FocusEvent event){
		this.controller.commitStart();
	}

}
