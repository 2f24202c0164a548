/*
 * Applies the frame's step fields with mode 1 when this fires, provided a current handler is
 * selected.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectSecondItemListener
implements ActionListener {
    final SimulationFrame frame;

    SelectSecondItemListener(SimulationFrame frame) {
        this.frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        if (AppState.currentHandler == null) {
            return;
        }
        this.frame.applyStepFields(1);
    }
}
