import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

class CloseWindowListener implements ActionListener {
	CloseWindowListener(SimulationFrame d) {
		owner = d;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new WindowEvent(AppState.simulationFrame, WindowEvent.WINDOW_CLOSING));
	}

	final SimulationFrame owner;
}
