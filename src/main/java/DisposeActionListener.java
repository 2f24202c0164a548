/*
 * Button listener that closes the settings dialog by disposing it.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DisposeActionListener
implements ActionListener {
    final SettingsDialog dialog;

    DisposeActionListener(SettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.dialog.dispose();
    }
}
