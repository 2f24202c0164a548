import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;

import javax.swing.SwingUtilities;

/** Sets the global state up as AppLauncher does, without opening a window. */
class TestSupport {
	static void initState() {
		AppState.initialize();
		AppState.settingsFile = "target/test-settings.xml";
		new java.io.File(AppState.settingsFile).delete();
		AppState.numberFormat = (DecimalFormat) NumberFormat.getInstance();
		AppState.numberFormat.setMaximumFractionDigits(3);
		DecimalFormatSymbols symbols = new DecimalFormatSymbols();
		symbols.setDecimalSeparator('.');
		AppState.numberFormat.setDecimalFormatSymbols(symbols);
		AppState.numberFormat.setGroupingUsed(false);
		AppState.entryList = new EntryList(AppState.numberFormat);
		AppState.itemList = new ItemList(AppState.numberFormat);
	}

	// runs on the event thread and waits, then lets the tasks it queued run too
	static void onEdt(Runnable task) throws Exception {
		SwingUtilities.invokeAndWait(task);
		SwingUtilities.invokeAndWait(() -> { });
	}
}
