/*
 * Commits the level value on the shared DialogController each time the watched component loses
 * focus.
 */
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class LevelFocusHandler extends FocusAdapter {

	final DialogController controller;

	LevelFocusHandler(DialogController controller) {
		this.controller=controller;
	}
	
	public void focusLost(FocusEvent event){
		this.controller.commitLevel();
	}

}
