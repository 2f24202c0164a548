/*
 * Passes each action event it receives to applyPrimaryAmount of the SettingsDialog given at
 * construction.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApplyPrimaryAmountListener implements ActionListener {
	final SettingsDialog dialog;
	ApplyPrimaryAmountListener(SettingsDialog dialog) {
		this.dialog = dialog;
	}
    public void actionPerformed(ActionEvent actionevent) {
    	dialog.applyPrimaryAmount();
    }
}
