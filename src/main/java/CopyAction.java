import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class CopyAction extends AbstractAction {
	CopyAction(MainDialog d) {
		super();
		owner = d;
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		if (Globals.session != null && !owner.requestState(0)) {
			owner.advanceTo(1, Globals.copyTarget);
		}
	}

	final MainDialog owner;
}
