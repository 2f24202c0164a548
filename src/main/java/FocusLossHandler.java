import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusLossHandler extends FocusAdapter {
	FocusLossHandler(PagesTab tab) {
		super();
		owner = tab;
	}

	@Override
	public void focusLost(FocusEvent e) {
		owner.applyPages();
	}

	final PagesTab owner;
}
