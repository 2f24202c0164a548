/*
 * When the first combo's popup closes, the current item gets a new value from
 * PaperSizes.withAlphaBits, computed from its source, the selected text and its index. The item
 * list's controls are then refreshed from the entries. The cancel and will-become-visible
 * callbacks do nothing.
 */
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class ComboPopupSelectionListener implements PopupMenuListener {
	final ItemList itemList;
	private final EntryList entries;
	ComboPopupSelectionListener(ItemList itemList, EntryList entries) {
		this.itemList = itemList;
		this.entries=entries;
	}    
	public void popupMenuCanceled(PopupMenuEvent popupmenuevent0) {}
	public void popupMenuWillBecomeInvisible(PopupMenuEvent popupmenuevent) {
		// itemList.current must be a DerivedItem, or the casts below throw.
		String s1=(String)itemList.firstCombo.getSelectedItem();
		((DerivedItem)itemList.current).setValue(PaperSizes.withAlphaBits(itemList.current.getSource(),s1, ((DerivedItem)itemList.current).getIndex()));
		itemList.refreshControls(entries);
		if (s1==null) return;
	}
	public void popupMenuWillBecomeVisible(PopupMenuEvent popupmenuevent1) {}
}
