/*
 * Passes each action event it receives to applySummaryInterval of the SettingsDialog given at
 * construction.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApplySummaryIntervalListener implements ActionListener {
	final SettingsDialog dialog;
	ApplySummaryIntervalListener(SettingsDialog dialog) {
		this.dialog = dialog;
	}
	public void actionPerformed(ActionEvent actionevent) {
		dialog.applySummaryInterval();
	}
}
