/*
 * Action listener that asks the item list to commitImageHeight on every action event.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NavigationActionListener implements ActionListener {
	final ItemList itemList;
	NavigationActionListener(ItemList itemList) {
		this.itemList = itemList;
	}
	public void actionPerformed(ActionEvent event) { itemList.commitImageHeight(); }
}
