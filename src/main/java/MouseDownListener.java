/*
 * On a press while a handler is current, asks the frame to advance to AppState.startValue whenever
 * requestState(0) returns false. On release, it refreshes the fields with argument 1.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MouseDownListener extends MouseAdapter {
	
	final SimulationFrame owner;

    MouseDownListener(final SimulationFrame simulationFrame) {
        this.owner = simulationFrame;
    }
    
    @Override
	public void mousePressed(final MouseEvent e) {
        if (AppState.currentHandler == null) {
            return;
        }
        if (!this.owner.requestState(0)) {
            this.owner.advanceTo(1, AppState.startValue);
        }
    }
    
    @Override
	public void mouseReleased(final MouseEvent e) {
        if (AppState.currentHandler == null) {
            return;
        }
        this.owner.refreshFields(1);
    }
}
