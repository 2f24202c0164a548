/*
 * On focus loss, calls the rail variant of the first-end update when the shared mode is 7, and the
 * typed variant for every other mode.
 */
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusLostLayoutHandler extends
        FocusAdapter {
    final LoanCalculatorFrame frame;

    FocusLostLayoutHandler(LoanCalculatorFrame frame) {
        this.frame = frame;
    }

    @Override
    public void focusLost(FocusEvent e) {
        if (AppState.mode == 7) {
            this.frame.onRailFirstEndChanged();
        } else {
            this.frame.onTypedFirstEndChanged();
        }
    }
}
