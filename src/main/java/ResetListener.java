/*
 * Action listener that calls onRatioLimitChanged on the owning LoanCalculatorFrame for each event,
 * without reading the event's contents.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetListener implements ActionListener {
	
	final LoanCalculatorFrame owner;

    ResetListener(final LoanCalculatorFrame loanCalculatorFrame) {
        this.owner = loanCalculatorFrame;
    }
    
    @Override
	public void actionPerformed(final ActionEvent e) {
        this.owner.onRatioLimitChanged();
    }
}
