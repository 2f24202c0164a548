/*
 * On window closing, copies the dialog's eight settings into AppState: pages, interval, delay,
 * duration, detail and summary intervals, and primary and secondary amounts. It then rewrites each
 * dialog field from those AppState values through numberFormat and disposes the dialog. The copy
 * must come first, because the fields are filled from AppState.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowClosingSaveHandler extends WindowAdapter {
	final SettingsDialog dialog;

	WindowClosingSaveHandler(SettingsDialog dialog) {
		this.dialog=dialog;
	}
	
	public void windowClosing(WindowEvent event) {
		AppState.pages=dialog.pages;
		AppState.interval=dialog.interval;
		AppState.delay=dialog.delay;
		AppState.duration=dialog.duration;
		AppState.detailInterval=dialog.detailInterval;
		AppState.summaryInterval=dialog.summaryInterval;
		AppState.primaryAmount=dialog.primaryAmount;
		AppState.secondaryAmount=dialog.secondaryAmount;
		// Each field is overwritten with the formatted saved value, so any text typed in it that
		// differs is replaced.
		SettingsDialog.getPagesField(dialog).setText(AppState.numberFormat.format(AppState.pages));
		SettingsDialog.getIntervalField(dialog).setText(AppState.numberFormat.format(AppState.interval));
		SettingsDialog.getDelayField(dialog).setText(AppState.numberFormat.format(AppState.delay));
		SettingsDialog.getDurationField(dialog).setText(AppState.numberFormat.format(AppState.duration));
		SettingsDialog.getDetailField(dialog).setText(AppState.numberFormat.format(AppState.detailInterval));
		SettingsDialog.getSummaryField(dialog).setText(AppState.numberFormat.format(AppState.summaryInterval));
		SettingsDialog.getPrimaryAmountField(dialog).setText(AppState.numberFormat.format(AppState.primaryAmount));
		SettingsDialog.getSecondaryAmountField(dialog).setText(AppState.numberFormat.format(AppState.secondaryAmount));
		// Dispose runs last, after every field has been refreshed.
		dialog.dispose();
	}
}
