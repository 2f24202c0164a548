/*
 * Focus listener that tells the calculator frame the target changed when focus leaves.
 */
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class TargetFocusListener extends
        FocusAdapter {
    final LoanCalculatorFrame frame;

    TargetFocusListener(LoanCalculatorFrame frame) {
        this.frame = frame;
    }

    @Override
    public void focusLost(FocusEvent e) {
        this.frame.onTargetChanged();
    }
}
