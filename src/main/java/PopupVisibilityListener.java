/*
 * Ties the rail combo's popup to the frame: opening it calls requestState(0) if a handler is
 * selected, and closing it loads the selected rail.
 */
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class PopupVisibilityListener
implements PopupMenuListener {
    final SimulationFrame frame;

    PopupVisibilityListener(SimulationFrame frame) {
        this.frame = frame;
    }

    @Override
    public void popupMenuCanceled(PopupMenuEvent evt) {
    }

    /**
     * This runs on every close, even with no handler selected.
     */
    @Override
    public void popupMenuWillBecomeInvisible(PopupMenuEvent evt) {
        this.frame.loadSelectedRail();
    }

    @Override
    public void popupMenuWillBecomeVisible(PopupMenuEvent evt) {
        if (AppState.currentHandler != null) {
            this.frame.requestState(0);
        }
    }
}
