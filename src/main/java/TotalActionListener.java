/*
 * Action listener that makes the calculator frame react to a subject depth change.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TotalActionListener
implements ActionListener {
    final LoanCalculatorFrame frame;

    TotalActionListener(LoanCalculatorFrame frame) {
        this.frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        this.frame.onSubjectDepthChanged();
    }
}
