/*
 * Pushes the shared icon setting into the current item handler and reloads the frame's items,
 * doing nothing while no handler is selected.
 */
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
        if (AppState.currentHandler == null) {
            return;
        }
        AppState.currentHandler.setIcons(AppState.showIcons);
        this.frame.reloadItems();
    }
}
