import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowClosingSaveHandler extends WindowAdapter {
	final SettingsDialog dialog;

	WindowClosingSaveHandler(SettingsDialog dialog) {
		this.dialog=dialog;
	}
	
	public void windowClosing(WindowEvent event) {
		AppState.savedL=dialog.pages;
		AppState.savedJ=dialog.valueJ;
		AppState.savedK=dialog.valueK;
		AppState.savedM=dialog.valueM;
		AppState.savedN=dialog.valueN;
		AppState.savedO=dialog.valueO;
		AppState.savedV=dialog.valueV;
		AppState.savedW=dialog.valueW;
		SettingsDialog.getPagesField(dialog).setText(AppState.formatter.format(AppState.savedL));
		SettingsDialog.getFieldJ(dialog).setText(AppState.formatter.format(AppState.savedJ));
		SettingsDialog.getFieldK(dialog).setText(AppState.formatter.format(AppState.savedK));
		SettingsDialog.getFieldM(dialog).setText(AppState.formatter.format(AppState.savedM));
		SettingsDialog.getFieldN(dialog).setText(AppState.formatter.format(AppState.savedN));
		SettingsDialog.getFieldO(dialog).setText(AppState.formatter.format(AppState.savedO));
		SettingsDialog.getFieldV(dialog).setText(AppState.formatter.format(AppState.savedV));
		SettingsDialog.getFieldW(dialog).setText(AppState.formatter.format(AppState.savedW));
		dialog.dispose();
	}
}
