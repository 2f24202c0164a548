/*
 * Confirm-button listener that commits the controller's value and then closes the dialog.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

class DialogConfirmListener implements ActionListener
{
    final DialogController owner;
    private final JDialog dialog;

    DialogConfirmListener(DialogController owner, JDialog dialog)
    {
        super();
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        // Reapplies the current value through setValue before the dialog is disposed.
        owner.setValue(owner.getValue());
        dialog.dispose();
    }
}
