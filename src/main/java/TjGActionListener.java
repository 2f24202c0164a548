import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TjGActionListener implements ActionListener {
	final SettingsDialog dialog;
	TjGActionListener(SettingsDialog dialog) {
		this.dialog = dialog;
	}
    public void actionPerformed(ActionEvent actionevent) {
    	dialog.applyPrimaryAmount();
    }
}
