/*
 * Swing action that moves one component to a fixed x, y position each time it fires. The target
 * component and the coordinates are captured at construction and never change afterwards.
 */
import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class MoveComponentAction extends AbstractAction {

    private static final long serialVersionUID = 1L;
    private final Component component;
    private final int x;
    private final int y;
    final ComponentAligner owner;

    MoveComponentAction( ComponentAligner componentAligner, Component component, int x, int y ) {
        super();
        owner = componentAligner;
        this.component = component;
        this.x = x;
        this.y = y;
    }

    @Override
    public void actionPerformed(ActionEvent e) {

        // Coordinates are in the parent's coordinate space, as Component.setLocation defines them.
        this.component.setLocation(x, y);

    }
}
