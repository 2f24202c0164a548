import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class VjFocusLostHandler extends FocusAdapter {
	final LoanCalculatorFrame frame;
	VjFocusLostHandler(LoanCalculatorFrame frame) {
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
