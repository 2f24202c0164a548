/*
 * Focus listener that calls onPupilFactorChanged on the owning LoanCalculatorFrame whenever the
 * watched component loses focus.
 */
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class TextFieldRevertListener extends FocusAdapter {
	
	final LoanCalculatorFrame owner;
	
    TextFieldRevertListener(final LoanCalculatorFrame loanCalculatorFrame) {
        this.owner = loanCalculatorFrame;
    }
    
    @Override
	public void focusLost(final FocusEvent e) {
        this.owner.onPupilFactorChanged();
    }
}
