/*
 * Action listener that calls applyStepFields(1) on the frame, but only while
 * AppState.currentHandler is set; otherwise the event is dropped.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StepUpListener implements ActionListener {
	
	final SimulationFrame owner;

    StepUpListener(final SimulationFrame simulationFrame) {
        this.owner = simulationFrame;
    }
    
    @Override
	public void actionPerformed(final ActionEvent e) {
        if (AppState.currentHandler == null) {
            return;
        }
        this.owner.applyStepFields(1);
    }
}
