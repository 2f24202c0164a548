import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApplyOptionListener
implements ActionListener {
    final SimulationFrame frame;

    ApplyOptionListener(SimulationFrame frame) {
        this.frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        if (AppState.tracker == null) {
            return;
        }
        AppState.tracker.setIcons(AppState.pending);
        this.frame.reloadItems();
    }
}
