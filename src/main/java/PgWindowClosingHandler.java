/*
 * On window closing, restores the handler's speed and ramp time from savedSpeed and savedRampTime.
 * It then refreshes the summary and both fields from them, re-applies the current value through
 * setValue and disposes the dialog. The restores must run first so the fields show the saved
 * values.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

class PgWindowClosingHandler extends WindowAdapter {
	final ItemHandler handler;
	private final JDialog dialog;
	PgWindowClosingHandler(ItemHandler handler, JDialog dialog) {
		this.handler = handler;
		this.dialog = dialog;
	}
	public void windowClosing(WindowEvent windowevent) {
		ItemHandler.storeSpeedValue(handler,handler.savedSpeed);
		ItemHandler.storeRampTimeValue(handler,handler.savedRampTime);
		handler.summaryField.setText(ItemHandler.getSummary(handler));
		handler.speedField.setText(handler.formatter.format(ItemHandler.getSpeedValue(handler)));
		handler.rampTimeField.setText(handler.formatter.format(ItemHandler.getRampTimeValue(handler)));
		handler.setValue(handler.getValue());
		dialog.dispose();
	}
}
