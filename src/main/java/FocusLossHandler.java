import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusLossHandler extends FocusAdapter {
	FocusLossHandler(SettingsDialog dialog) {
		super();
		owner = dialog;
	}

	@Override
	public void focusLost(FocusEvent e) {
		owner.applyPages();
	}

	final SettingsDialog owner;
}
