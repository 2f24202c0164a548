import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusLossHandler extends FocusAdapter {
	FocusLossHandler(SettingsDialog tab) {
		super();
		owner = tab;
	}

	@Override
	public void focusLost(FocusEvent e) {
		owner.applyPages();
	}

	final SettingsDialog owner;
}
