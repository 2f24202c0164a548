/*
 * Focus listener that tells the calculator frame the ratio limit may have changed once the field
 * loses focus.
 */
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FeeFocusListener extends
        FocusAdapter {
    final LoanCalculatorFrame frame;

    FeeFocusListener(LoanCalculatorFrame frame) {
        this.frame = frame;
    }

    @Override
    public void focusLost(FocusEvent e) {
        this.frame.onRatioLimitChanged();
    }
}
