/*
 * Mouse listener for left-button clicks on the simulation frame. It shows the tray popup menu at
 * the menu button's origin when no handler is current, or when requestState(0) returns false;
 * otherwise a click changes nothing here.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClickPopupListener extends MouseAdapter {
	
	final SimulationFrame owner;

    ClickPopupListener(final SimulationFrame simulationFrame) {
        this.owner = simulationFrame;
    }
    
    @Override
	public void mouseClicked(final MouseEvent e) {
        // Clicks with any other button are ignored.
        if (e.getButton() != MouseEvent.BUTTON1) {
            return;
        }
        if (AppState.currentHandler == null) {
            AppState.simulationFrame.getContentPane().add(SimulationFrame.getTrayMenu(this.owner));
            SimulationFrame.getTrayMenu(this.owner).show(SimulationFrame.getMenuButton(this.owner), 0, 0);
            return;
        }
        if (!this.owner.requestState(0)) {
            AppState.simulationFrame.getContentPane().add(SimulationFrame.getTrayMenu(this.owner));
            SimulationFrame.getTrayMenu(this.owner).show(SimulationFrame.getMenuButton(this.owner), 0, 0);
        }
    }
}
