import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusCommitListener2 extends FocusAdapter {
    
    final SettingsDialog panel;

    FocusCommitListener2(final SettingsDialog settingsDialog) {
        this.panel = settingsDialog;
    }

    @Override
    public void focusLost(final FocusEvent event) {
        this.panel.applyDuration();
    }
}
