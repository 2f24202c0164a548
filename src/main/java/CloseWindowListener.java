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
		// 201: window closing
		WindowEvent closeEvent = new WindowEvent(AppState.simulationFrame, 201);
		Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(closeEvent);
	}

	final SimulationFrame owner;
}
