/*
 * Tells the settings dialog to apply its duration value whenever the watched component loses
 * focus, wherever the focus goes next.
 */
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusCommitListener2 extends FocusAdapter {
    
    final SettingsDialog owner;

    FocusCommitListener2(final SettingsDialog settingsDialog) {
        this.owner = settingsDialog;
    }

    @Override
    public void focusLost(final FocusEvent event) {
        this.owner.applyDuration();
    }
}
