/*
 * On any mouse click, when a current handler exists and owner.requestState(0) returns false, calls
 * the frame's advanceTo with 1 and AppState.startValue.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MouseClickAdapter extends MouseAdapter {
    final SimulationFrame owner;

    MouseClickAdapter(SimulationFrame simulationFrame) {
        super();
        owner = simulationFrame;
    }

    @Override
    public void mouseClicked(MouseEvent e) {

        if ( AppState.currentHandler != null )
            if ( !this.owner.requestState(0) )
                this.owner.advanceTo(1,
                        AppState .startValue );

    }
}
