/*
 * Switches the current item into fixed mode, then refreshes the list's controls from the given
 * entries to match the new mode.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveAndRunListener implements ActionListener {
    final ItemList list;
    private final EntryList entries;

    SaveAndRunListener(ItemList list, EntryList entries) {
        this.list = list;
        this.entries = entries;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        this.list.current.setFixedMode(true);
        this.list.refreshControls(this.entries);
    }
}
