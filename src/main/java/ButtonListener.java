/*
 * Action listener that calls applyInterval on the owning SettingsDialog for each event, without
 * reading the event itself.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonListener implements ActionListener {
	
	final SettingsDialog owner;

    ButtonListener(final SettingsDialog settingsDialog) {
        this.owner = settingsDialog;
    }
    
    @Override
	public void actionPerformed(final ActionEvent e) {
        this.owner.applyInterval();
    }
}
