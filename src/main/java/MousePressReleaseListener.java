import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MousePressReleaseListener extends MouseAdapter {
	
	final SimulationFrame owner;

    MousePressReleaseListener(final SimulationFrame simulationFrame) {
        this.owner = simulationFrame;
    }
    
    @Override
	public void mousePressed(final MouseEvent e) {
        if (Globals.session == null) {
            return;
        }
        if (!this.owner.requestState(0)) {
            this.owner.advanceTo(1, Globals.stopValue);
        }
    }
    @Override
	public void mouseReleased(final MouseEvent e) {
        if (Globals.session == null) {
            return;
        }
        this.owner.refreshFields(1);
    }
}
