/*
 * When the watched field loses focus, asks the item list to commit its sensor height.
 */
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FieldFocusHandler extends FocusAdapter {
	final ItemList target;

	FieldFocusHandler(ItemList itemList) {
		super();
		target = itemList;
	}

	public void focusLost(FocusEvent event) {
		target.commitSensorHeight();
	}
}
