/*
 * Disposes the given dialog when a window-closing event arrives, and changes no other state.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

class WindowClosingDisposeHandler extends WindowAdapter {
	final ItemList itemList;
	private final JDialog dialog;
	WindowClosingDisposeHandler(ItemList itemList, JDialog dialog) {
		this.itemList = itemList;
		this.dialog = dialog;
	}
	public void windowClosing(WindowEvent windowevent) {
		dialog.dispose();
	}
}
