/*
 * On an action event in mode 7, the frame's rail second-end update runs first and ends the event
 * when guardFlag is 0; otherwise the typed second-end update follows.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SecondEndActionListener implements ActionListener {
	final LoanCalculatorFrame frame;
	SecondEndActionListener(LoanCalculatorFrame frame) {
		this.frame = frame;
	}
	public void actionPerformed(ActionEvent actionevent) {
		if (AppState.mode==7) {
			frame.onRailSecondEndChanged();
			if (LoanCalculatorFrame.guardFlag==0) return;
		}
		frame.onTypedSecondEndChanged();
	}
}
