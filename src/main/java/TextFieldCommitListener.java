/*
 * Focus listener that calls onFNumberChanged on the owning LoanCalculatorFrame whenever the
 * watched component loses focus.
 */
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class TextFieldCommitListener extends FocusAdapter {
	
	final LoanCalculatorFrame owner;
	
    TextFieldCommitListener(final LoanCalculatorFrame loanCalculatorFrame) {
        this.owner = loanCalculatorFrame;
    }
    
    @Override
	public void focusLost(final FocusEvent e) {
        this.owner.onFNumberChanged();
    }
}
