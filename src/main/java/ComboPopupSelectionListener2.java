/*
 * When the third combo's popup closes, the current DerivedItem's value is recomputed from the
 * third combo's selection. Either PaperSizes.withNibble4 or withNibble0 is used, chosen by prefix
 * tests on the first and second combos' selections. The item list's controls are then refreshed.
 */
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class ComboPopupSelectionListener2 implements PopupMenuListener {
	final ItemList itemList;
	private final EntryList entries;
	ComboPopupSelectionListener2(ItemList itemList, EntryList entries) {
		this.itemList = itemList;
		this.entries=entries;
	}
	/**
	 * Prefix that the first and second combos' selected items are tested against.
	 */
	private static final String decodedValue = ""
			.intern();
	public void popupMenuCanceled(PopupMenuEvent popupmenuevent0) {}
    public void popupMenuWillBecomeInvisible(PopupMenuEvent popupmenuevent) {
		String s2=(String)itemList.thirdCombo.getSelectedItem();
		// Stays -1, and is stored as the item's value, if neither prefix test matches.
		int value = -1;
		select: {
			// Both combos must have a selected item here, or toString throws.
			if (itemList.firstCombo.getSelectedItem().toString().startsWith(decodedValue)) {
				value = PaperSizes.withNibble4(itemList.current.getSource(), s2, ((DerivedItem)itemList.current).getIndex());
				// With guardFlag zero, a match on the first combo ends the choice. Otherwise the
				// second combo is tested as well, and its result wins if it matches.
				if (LoanCalculatorFrame.guardFlag==0) {
				break select;
				}
			}
			if (itemList.secondCombo.getSelectedItem().toString().startsWith(decodedValue)) {
				value = PaperSizes.withNibble0(itemList.current.getSource(), s2, ((DerivedItem)itemList.current).getIndex());
			}
		}
		((DerivedItem)itemList.current).setValue(value);
		itemList.refreshControls(entries);
		if (s2==null) return;
	}
    public void popupMenuWillBecomeVisible(PopupMenuEvent popupmenuevent1) {}
}
