/*
 * When the second combo's popup closes, the current item gets a new value from
 * PaperSizes.withByteBits, computed from its source, the selected text and its index. The item
 * list's controls are then refreshed from the entries. The cancel and will-become-visible
 * callbacks do nothing.
 */
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class ComboPopupCancelListener implements PopupMenuListener {
	final ItemList itemList;
	private final EntryList entries;
	ComboPopupCancelListener(ItemList itemList, EntryList entries) {
		this.itemList = itemList;
		this.entries=entries;
	}
    public void popupMenuCanceled(PopupMenuEvent popupmenuevent) {}
    public void popupMenuWillBecomeInvisible(PopupMenuEvent popupmenuevent2) {
		// itemList.current must be a DerivedItem, or the casts below throw.
		String s2=(String)itemList.secondCombo.getSelectedItem();
		((DerivedItem)itemList.current).setValue(PaperSizes.withByteBits(itemList.current.getSource(), s2, ((DerivedItem)itemList.current).getIndex()));
		itemList.refreshControls(entries);
		if (s2==null) return;
    }
    public void popupMenuWillBecomeVisible(PopupMenuEvent popupmenuevent1) {}
}
