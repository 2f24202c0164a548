/*
 * Opens a new SettingsDialog, then, if AppState.simulationFrame is set, calls that frame's
 * updateFields.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenDialogListener implements ActionListener {
	
	final SimulationFrame owner;

    OpenDialogListener(final SimulationFrame simulationFrame) {
        this.owner = simulationFrame;
    }
    
    @Override
	public void actionPerformed(final ActionEvent e) {
        new SettingsDialog();
        if (AppState.simulationFrame != null) {
            AppState.simulationFrame.updateFields();
        }
    }
}
