/*
 * When the combo's popup closes, the chosen entry is removed from the shared history and the frame
 * recalculates; cancel and open events do nothing.
 */
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class PopupMenuSelectionListener implements PopupMenuListener
{
    final LoanCalculatorFrame owner;

    PopupMenuSelectionListener(LoanCalculatorFrame owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public void popupMenuCanceled(PopupMenuEvent e)
    {
    }

    @Override
    public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
    {
        String selected = (String) owner.getRecentMagnificationCombo().getSelectedItem();
        // With no selection there is nothing to remove.
        if (selected == null) return;
        // recalculate runs only when the entry was present, so choosing an item that is not in
        // history triggers nothing.
        if (AppState.history.indexOf(selected) != -1)
        {
            AppState.history.remove(selected);
            owner.recalculate();
        }
    }

    @Override
    public void popupMenuWillBecomeVisible(PopupMenuEvent e)
    {
    }
}
