import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TjDispatchActionListener implements ActionListener {
	final SettingsDialog dialog;
	TjDispatchActionListener(SettingsDialog dialog) {
		this.dialog = dialog;
	}
	public void actionPerformed(ActionEvent actionevent) {
		dialog.applyDetailInterval();
	}
}
