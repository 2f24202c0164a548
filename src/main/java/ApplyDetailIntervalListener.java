/*
 * Passes each action event it receives to applyDetailInterval of the SettingsDialog given at
 * construction.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApplyDetailIntervalListener implements ActionListener {
	final SettingsDialog dialog;
	ApplyDetailIntervalListener(SettingsDialog dialog) {
		this.dialog = dialog;
	}
	public void actionPerformed(ActionEvent actionevent) {
		dialog.applyDetailInterval();
	}
}
