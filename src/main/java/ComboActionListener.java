/*
 * Action listener for an ItemList combo that rebuilds the panel's current item according to the
 * panel's mode, then refreshes the panel controls from the shared EntryList. In edit mode with a
 * non-empty list, it copies the selected item and keeps the four image and sensor sizes when that
 * item is simple. In new mode, it starts a fresh simple item under a name from uniqueName.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ComboActionListener implements ActionListener {
	private final EntryList entryList;
	final ItemList panel;
	private static final String baseName = "";

    ComboActionListener(final ItemList panel, final EntryList entryList) {
        this.panel = panel;
        this.entryList = entryList;
    }
    
    @Override
    public void actionPerformed(final ActionEvent e) {
    	if (this.panel.size() != 0 && this.panel.mode == ItemList.TYPE_EDIT) {
    		if (this.panel.selected.getName().equals(SimpleItem.SIMPLE_LABEL)) {
				this.panel.current = new SimpleItem(this.panel.selected.getLabel(), this.panel.selected.getName(), this.panel.format);
				this.panel.current.setImageWidth(this.panel.selected.getImageWidth());
				this.panel.current.setImageHeight(this.panel.selected.getImageHeight());
				this.panel.current.setSensorWidth(this.panel.selected.getSensorWidth());
				this.panel.current.setSensorHeight(this.panel.selected.getSensorHeight());
			} else {
				// A selection whose name is not SIMPLE_LABEL is cast to DerivedItem, so it must be
				// one.
				this.panel.current = new DerivedItem(this.panel.selected.getLabel(), this.panel.selected.getName(), (DerivedItem) this.panel.selected, this.panel.format);
			}
		}
		if (this.panel.mode == ItemList.TYPE_NEW) {
    		final String baseSel = this.panel.uniqueName(ComboActionListener.baseName);
    		this.panel.current = new SimpleItem(baseSel, SimpleItem.SIMPLE_LABEL, this.panel.format);
    		this.panel.current.setCode(SimpleItem.SIMPLE_LABEL);
    		this.panel.current.setNote(SimpleItem.SIMPLE_LABEL);
    	}
        // The refresh runs in every mode, including a mode that matches neither branch.
        this.panel.refreshControls(this.entryList);
    }
}
