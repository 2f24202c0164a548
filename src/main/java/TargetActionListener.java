/*
 * Action listener that makes the calculator frame recompute after a target change.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TargetActionListener
implements ActionListener {
    final LoanCalculatorFrame frame;

    TargetActionListener(LoanCalculatorFrame frame) {
        this.frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        this.frame.onTargetChanged();
    }
}
