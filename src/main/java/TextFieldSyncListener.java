/*
 * Focus listener that calls onCircleOfConfusionChanged on the owning LoanCalculatorFrame whenever
 * the watched component loses focus.
 */
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class TextFieldSyncListener extends FocusAdapter {
	
	final LoanCalculatorFrame owner;
	
    TextFieldSyncListener(final LoanCalculatorFrame loanCalculatorFrame) {
        this.owner = loanCalculatorFrame;
    }
    
    @Override
	public void focusLost(final FocusEvent e) {
        this.owner.onCircleOfConfusionChanged();
    }
}
