/*
 * Action listener that calls refresh on the owning SimulationFrame for every event, without
 * checking for a current handler.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshListener implements ActionListener {
	final SimulationFrame owner;

    RefreshListener(final SimulationFrame simulationFrame) {
        this.owner = simulationFrame;
    }
    
    @Override
	public void actionPerformed(final ActionEvent e) {
        this.owner.refresh();
    }
}
