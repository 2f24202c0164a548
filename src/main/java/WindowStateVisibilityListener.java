/*
 * Hides the calculator frame when this window becomes iconified and shows it again when the window
 * returns to normal. Any other new state, such as maximized, leaves it as it is.
 */
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;

class WindowStateVisibilityListener
implements WindowStateListener {
    final SimulationFrame frame;

    WindowStateVisibilityListener(SimulationFrame frame) {
        this.frame = frame;
    }

    @Override
    public void windowStateChanged(WindowEvent ev) {
        // The calculator frame may not exist, so both branches check it for null first.
        if (ev.getNewState() == Frame.ICONIFIED && AppState.calculatorFrame != null) {
            AppState.calculatorFrame.setVisible(false);
        }
        if (ev.getNewState() == Frame.NORMAL && AppState.calculatorFrame != null) {
            AppState.calculatorFrame.setVisible(true);
        }
    }
}
