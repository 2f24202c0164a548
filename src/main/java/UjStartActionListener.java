/*
 * Opens the calculator frame at most once. The first action creates, names and shows it, and
 * registers it with the aligner when alignCalculator is set. Later actions find
 * AppState.calculatorFrame set and do nothing.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UjStartActionListener implements ActionListener {
	final SimulationFrame frame;
	UjStartActionListener(SimulationFrame frame) {
		this.frame = frame;
	}
	private static final String decodedValue = ""
			.intern();

	public void actionPerformed(ActionEvent actionevent) {
		if (AppState.calculatorFrame==null) {
			try {
				AppState.calculatorFrame = new LoanCalculatorFrame();
				AppState.calculatorFrame.setName(AppState.calculatorFrameName);
				AppState.calculatorFrame.setVisible(true);
				if (AppState.alignCalculator) AppState.aligner.register(AppState.calculatorFrame, AppState.calculatorFrameName);
			} catch(Exception exception) {
				System.out.println(decodedValue);
				exception.printStackTrace();
			}
		}
	}
}
