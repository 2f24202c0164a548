/*
 * Action listener that calls applyDelay on the owning SettingsDialog for each event, without
 * reading the event itself.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetButtonListener implements ActionListener {
	
	final SettingsDialog owner;

    ResetButtonListener(final SettingsDialog settingsDialog) {
        this.owner = settingsDialog;
    }
    
    @Override
	public void actionPerformed(final ActionEvent e) {
        this.owner.applyDelay();
    }
}
