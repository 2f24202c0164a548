/*
 * Runs the same second-end updates as the action listener, but on focus loss: in mode 7 the rail
 * update first, stopping there if guardFlag is 0.
 */
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class SecondEndFocusHandler extends FocusAdapter {
	final LoanCalculatorFrame frame;
	SecondEndFocusHandler(LoanCalculatorFrame frame) {
		this.frame = frame;
	}
	public void focusLost(FocusEvent actionevent) {
			if (AppState.mode==7) {
				frame.onRailSecondEndChanged();
				if (LoanCalculatorFrame.guardFlag==0) return;
			}
		frame.onTypedSecondEndChanged();
	}
}
