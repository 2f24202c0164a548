/*
 * Action listener that calls applyAmountInput on the owning LoanCalculatorFrame for each event,
 * without reading the event's contents.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReloadListener implements ActionListener {
	
	final LoanCalculatorFrame owner;
	
    ReloadListener(final LoanCalculatorFrame loanCalculatorFrame) {
        this.owner = loanCalculatorFrame;
    }
    
    @Override
	public void actionPerformed(final ActionEvent e) {
        this.owner.applyAmountInput();
    }
}
