/*
 * Calls the owning SettingsDialog's applyInterval whenever a watched component loses keyboard
 * focus, whatever the focus target is.
 */
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusLossAdapter extends FocusAdapter {
    final SettingsDialog owner;

    FocusLossAdapter(SettingsDialog dialog) {
        super();
        owner = dialog;
    }

    @Override
    public void focusLost(FocusEvent e) {

        owner.applyInterval();

    }
}
