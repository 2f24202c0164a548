import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClickHandler extends MouseAdapter {
	ClickHandler(MainDialog d) {
		super();
		owner = d;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		if (Globals.session != null && !owner.requestState(0)) {
			owner.advanceTo(1, Globals.clickTarget);
		}
	}

	final MainDialog owner;
}
