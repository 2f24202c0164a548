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
		if (AppState.loanFrame==null) {
			try {
				AppState.loanFrame = new LoanCalculatorFrame();
				AppState.loanFrame.setName(AppState.frameName);
				AppState.loanFrame.setVisible(true);
				if (AppState.attached) AppState.dialogs.register(AppState.loanFrame, AppState.frameName);
			} catch(Exception exception) {
				System.out.println(decodedValue);
				exception.printStackTrace();
			}
		}
	}
}
