/*
 * Forwards every action event to the dialog controller's handleSecond, ignoring the event;
 * FirstActionListener does the same for handleFirst.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SecondActionListener implements ActionListener {
    
    final DialogController owner;

    SecondActionListener(final DialogController dialog) {
        this.owner = dialog;
    }

    @Override
    public void actionPerformed(final ActionEvent event) {
        this.owner.handleSecond();
    }
}
