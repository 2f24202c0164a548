/*
 * Action listener that calls applyDuration on the owning SettingsDialog for each event, without
 * reading the event itself.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearButtonListener implements ActionListener {
	
	final SettingsDialog owner;

    ClearButtonListener(final SettingsDialog settingsDialog) {
        this.owner = settingsDialog;
    }
    
    @Override
	public void actionPerformed(final ActionEvent e) {
        this.owner.applyDuration();
    }
}
