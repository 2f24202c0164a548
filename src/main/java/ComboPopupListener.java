/*
 * Runs when the ItemList's source combo popup closes, replacing the panel's current item to match
 * the chosen label and then refreshing the controls from the EntryList. A disabled current item is
 * rebuilt as a simple or derived item. An enabled item becomes a new enabled derived item whose
 * value comes from PaperSizes. A null selection, an index of 0 or below, or a choice that matches
 * the current item leaves everything unchanged.
 */
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class ComboPopupListener implements PopupMenuListener {
	
	private final EntryList entryList;
	final ItemList panel;
	private static final String baseName = "";

    ComboPopupListener(final ItemList panel, final EntryList entryList) {
        this.panel = panel;
        this.entryList = entryList;
    }
    
    @Override
    public void popupMenuCanceled(final PopupMenuEvent e) {
    }
    
    @Override
    public void popupMenuWillBecomeInvisible(final PopupMenuEvent e) {
        final String selected = (String)this.panel.sourceCombo.getSelectedItem();
        if (selected == null) {
            return;
        }
        // For a disabled item, the method returns early when the choice is the label of the entry
        // whose code the item holds.
        if (!this.panel.current.isEnabled()) {
            if (this.entryList.findById(this.panel.current.getCode()) != null && selected.equals(this.entryList.findById(this.panel.current.getCode()).getLabel())) {
                return;
            }
            if (this.panel.sourceCombo.getSelectedIndex() <= 0) {
                return;
            }
            // The sizes stay zero unless the choice is SIMPLE_LABEL, in which case the old item's
            // four sizes carry over to the new simple item.
            double imageWidth = 0.0;
            double imageHeight = 0.0;
            double sensorWidth = 0.0;
            double sensorHeight = 0.0;
            if (selected.equals(SimpleItem.SIMPLE_LABEL)) {
                imageWidth = this.panel.current.getImageWidth();
                imageHeight = this.panel.current.getImageHeight();
                sensorWidth = this.panel.current.getSensorWidth();
                sensorHeight = this.panel.current.getSensorHeight();
            }
            final String baseSel = this.panel.uniqueName(ComboPopupListener.baseName);
            if (!selected.equals(SimpleItem.SIMPLE_LABEL)) {
                // Any other choice is looked up by label and cast to DerivedItem, so it must name
                // a derived entry.
                this.panel.current = new DerivedItem(baseSel, DerivedItem.DERIVED_LABEL, (DerivedItem) this.entryList.findByName(selected), this.panel.format);
                this.panel.refreshControls(this.entryList);
                return;
            }
            (this.panel.current = new SimpleItem(baseSel, SimpleItem.SIMPLE_LABEL, this.panel.format)).setCode(SimpleItem.SIMPLE_LABEL);
            this.panel.current.setNote(SimpleItem.SIMPLE_LABEL);
            this.panel.current.setImageWidth(imageWidth);
            this.panel.current.setImageHeight(imageHeight);
            this.panel.current.setSensorWidth(sensorWidth);
            this.panel.current.setSensorHeight(sensorHeight);
            this.panel.refreshControls(this.entryList);
            return;
        }
        else {
            // For an enabled item, the chosen label becomes both the note and the PaperSizes key.
            // Index 0 of getTileNames is read, so that array must have at least one element.
            if (selected.equals(this.panel.current.getNote())) {
                return;
            }
            if (this.panel.sourceCombo.getSelectedIndex() <= 0) {
                return;
            }
            final String baseSel = this.panel.uniqueName(ComboPopupListener.baseName);
            (this.panel.current = new DerivedItem(baseSel, DerivedItem.DERIVED_LABEL, this.panel.format)).setCode(baseSel);
            this.panel.current.setNote(selected);
            this.panel.current.setEnabled(true);
            final int baseFormula = PaperSizes.withAlphaBits(selected, PaperSizes.getTileNames(selected)[0], 0);
            ((DerivedItem)this.panel.current).setValue(baseFormula);
            this.panel.refreshControls(this.entryList);
        }
    }
    
    @Override
    public void popupMenuWillBecomeVisible(final PopupMenuEvent e) {
    }
}
