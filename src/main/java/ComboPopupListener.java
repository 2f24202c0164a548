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
        if (!this.panel.current.isEnabled()) {
            if (this.entryList.findById(this.panel.current.getCode()) != null && selected.equals(this.entryList.findById(this.panel.current.getCode()).getLabel())) {
                return;
            }
            if (this.panel.sourceCombo.getSelectedIndex() <= 0) {
                return;
            }
            double units = 0.0;
            double multiplier = 0.0;
            double offset = 0.0;
            double clamp = 0.0;
            if (selected.equals(SimpleItem.SIMPLE_LABEL)) {
                units = this.panel.current.getStep();
                multiplier = this.panel.current.getScale();
                offset = this.panel.current.getMinimum();
                clamp = this.panel.current.getMaximum();
            }
            final String baseSel = this.panel.uniqueName(ComboPopupListener.baseName);
            if (!selected.equals(SimpleItem.SIMPLE_LABEL)) {
                this.panel.current = new DerivedItem(baseSel, DerivedItem.DERIVED_LABEL, (DerivedItem) this.entryList.findByName(selected), this.panel.format);
                this.panel.refreshControls(this.entryList);
                return;
            }
            (this.panel.current = new SimpleItem(baseSel, SimpleItem.SIMPLE_LABEL, this.panel.format)).setCode(SimpleItem.SIMPLE_LABEL);
            this.panel.current.setNote(SimpleItem.SIMPLE_LABEL);
            this.panel.current.setStep(units);
            this.panel.current.setScale(multiplier);
            this.panel.current.setMinimum(offset);
            this.panel.current.setMaximum(clamp);
            this.panel.refreshControls(this.entryList);
            return;
        }
        else {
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
