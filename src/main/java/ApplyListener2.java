/*
 * Forwards every action event from the component it is registered on to the loan frame's
 * onFNumberChanged, ignoring the event itself.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApplyListener2 implements ActionListener {
    
    final LoanCalculatorFrame panel;

    ApplyListener2(final LoanCalculatorFrame loanFrame) {
        this.panel = loanFrame;
    }

    @Override
    public void actionPerformed(final ActionEvent event) {
        this.panel.onFNumberChanged();
    }
}
