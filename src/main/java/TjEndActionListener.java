import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TjEndActionListener implements ActionListener {
	final SettingsDialog dialog;
	TjEndActionListener(SettingsDialog dialog) {
		this.dialog = dialog;
	}
	public void actionPerformed(ActionEvent actionevent) {
		dialog.applySummaryInterval();
	}
}
