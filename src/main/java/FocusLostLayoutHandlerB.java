/*
 * On an action, calls the rail variant of the first-end update when the shared mode is 7, and the
 * typed variant for every other mode.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FocusLostLayoutHandlerB
implements ActionListener {
    final LoanCalculatorFrame frame;

    FocusLostLayoutHandlerB(LoanCalculatorFrame frame) {
        this.frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (AppState.mode == 7) {
            this.frame.onRailFirstEndChanged();
        } else {
            this.frame.onTypedFirstEndChanged();
        }
    }
}
