/*
 * Action listener that commits the name field of the item list.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CommitNameListener
implements ActionListener {
    final ItemList main;

    CommitNameListener(ItemList main) {
        this.main = main;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        this.main.commitName();
    }
}
