/*
 * Button listener that makes the settings dialog apply its secondary amount.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FieldResetListener implements ActionListener {
    final SettingsDialog dialog;

    FieldResetListener(SettingsDialog host) {
        this.dialog = host;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        this.dialog.applySecondaryAmount();
    }
}
