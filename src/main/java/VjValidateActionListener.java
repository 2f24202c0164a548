/*
 * When the base magnification field does not hold a number, its text is reset to the formatted
 * AppState.baseMagnification. Otherwise the frame recalculates.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VjValidateActionListener implements ActionListener {
	final LoanCalculatorFrame frame;
	VjValidateActionListener(LoanCalculatorFrame frame) {
		this.frame = frame;
	}
	public void actionPerformed(ActionEvent actionevent) {
			// Invalid input is silently replaced, and no recalculation runs for it.
			if (!NumericUtil.isNumeric(LoanCalculatorFrame.getBaseMagnificationField(frame).getText()))
					LoanCalculatorFrame.getBaseMagnificationField(frame).setText(AppState.numberFormat.format(AppState.baseMagnification));
			else
				frame.recalculate();
			return;
	}
}
