/*
 * Focus listener that makes the calculator frame react to a subject depth change on focus loss.
 */
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusLostInvoker extends
        FocusAdapter {
    final LoanCalculatorFrame frame;

    FocusLostInvoker(LoanCalculatorFrame frame) {
        this.frame = frame;
    }

    @Override
    public void focusLost(FocusEvent ev) {
        this.frame.onSubjectDepthChanged();
    }
}
