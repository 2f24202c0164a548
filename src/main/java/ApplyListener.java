/*
 * Button listener that hands every action event to the owning LoanCalculatorFrame's
 * applyRateInput, without reading the event's contents.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApplyListener implements ActionListener {
	
	final LoanCalculatorFrame owner;
	
    ApplyListener(final LoanCalculatorFrame loanCalculatorFrame) {
        this.owner = loanCalculatorFrame;
    }
    
    @Override
	public void actionPerformed(final ActionEvent e) {
        this.owner.applyRateInput();
    }
}
