/*
 * Confirms the add-or-edit dialog by storing the list's current item, making it the selection and
 * closing the dialog.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

class AddDialogListener implements ActionListener
{
    final ItemList owner;
    private final JDialog dialog;

    AddDialogListener(ItemList owner, JDialog dialog)
    {
        super();
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        // In edit mode removeSelected runs first, so the edited item takes the place of the
        // selected entry instead of being added beside it.
        if (owner.mode == ItemList.TYPE_EDIT)
        {
            owner.removeSelected();
        }
        owner.entries.add(owner.current);
        owner.selected = owner.current;
        dialog.dispose();
    }
}
