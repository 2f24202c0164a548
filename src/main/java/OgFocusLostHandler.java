import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class OgFocusLostHandler extends FocusAdapter {

	final DialogController controller;

	OgFocusLostHandler(DialogController controller) {
		this.controller=controller;
	}
	
	public void focusLost(FocusEvent event){
		this.controller.commitEnd();
	}

}
