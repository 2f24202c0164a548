/*
 * Button listener that makes the settings dialog apply its pages field.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApplyPagesListener
implements ActionListener {
    final SettingsDialog dialog;

    ApplyPagesListener(SettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.dialog.applyPages();
    }
}
