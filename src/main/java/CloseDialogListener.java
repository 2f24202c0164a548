/*
 * When triggered, writes the handler's current value back through setValue and then disposes the
 * given dialog.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

class CloseDialogListener implements
        ActionListener {
    final ItemHandler handler;
    private final JDialog dlg;

    CloseDialogListener(ItemHandler handler, JDialog dlg) {
        this.handler = handler;
        this.dlg = dlg;
    }

    /**
     * The write-back happens before dispose, so the handler sees its value set again while the
     * dialog still exists.
     */
    @Override
    public void actionPerformed(ActionEvent ev) {
        this.handler.setValue(this.handler.getValue());
        this.dlg.dispose();
    }
}
