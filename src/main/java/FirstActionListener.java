/*
 * Forwards every action event to the dialog controller's handleFirst, ignoring the event;
 * SecondActionListener does the same for handleSecond.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FirstActionListener implements ActionListener {
    
    final DialogController owner;

    FirstActionListener(final DialogController dialog) {
        this.owner = dialog;
    }

    @Override
    public void actionPerformed(final ActionEvent event) {
        this.owner.handleFirst();
    }
}
