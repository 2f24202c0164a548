/*
 * Switches the current item out of fixed mode, then refreshes the list's controls from the given
 * entries to match the new mode.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StopAndRunListener implements ActionListener {
    final ItemList list;
    private final EntryList entries;

    StopAndRunListener(ItemList list, EntryList entries) {
        this.list = list;
        this.entries = entries;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        this.list.current.setFixedMode(false);
        this.list.refreshControls(this.entries);
    }
}
