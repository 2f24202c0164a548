/*
 * Relays every Swing action event to the owning DialogController by calling its handleAction,
 * ignoring the event's details.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarder implements ActionListener {
    final DialogController owner;

    ActionForwarder( DialogController dialogController ) {
        super();
        owner = dialogController;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.handleAction();
    }
}
