import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class OgCFocusHandler extends FocusAdapter {

	final DialogController controller;

	OgCFocusHandler(DialogController controller) {
		this.controller=controller;
	}
	
	public void focusLost(FocusEvent event){
		this.controller.commitLevel();
	}

}
