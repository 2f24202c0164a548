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
		ItemHandler.setA(handler, handler.valueZ);
		ItemHandler.setA(handler,handler.valueAA);
		ItemHandler.setB(handler,handler.valueBB);
		handler.summaryField.setText(ItemHandler.getSummary(handler));
		handler.firstField.setText(handler.formatter.format(ItemHandler.getValue1(handler)));
		handler.secondField.setText(handler.formatter.format(ItemHandler.getValue2(handler)));
		handler.setValue(handler.getValue());
		dialog.dispose();
	}
}
