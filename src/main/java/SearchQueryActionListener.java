/*
 * Builds a suggested item name from the current selections, makes it unique through the list,
 * writes it to the name field and commits it.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SearchQueryActionListener
implements ActionListener {
    final ItemList list;

    SearchQueryActionListener(ItemList list) {
        this.list = list;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Index 0 and no selection (-1) both leave the name untouched.
        if (this.list.sourceCombo.getSelectedIndex() <= 0) {
            return;
        }
        String selected = this.list.sourceCombo.getSelectedItem().toString();
        // The simple item's name is made from its label plus the two text fields.
        if (selected.equals(SimpleItem.SIMPLE_LABEL)) {
            String newName = SimpleItem.SIMPLE_LABEL + "" + ItemList.getFirstTextField(this.list).getText() + "" + ItemList.getSecondTextField(this.list).getText();
            this.list.nameField.setText(this.list.uniqueName(newName));
            this.list.commitName();
        } else if (this.list.current.isFixedMode()) {
            String newName = prefix + this.list.current.getCode() + "" + this.list.firstCombo.getSelectedItem();
            this.list.nameField.setText(this.list.uniqueName(newName));
            this.list.commitName();
        } else {
            String newName = this.list.current.getCode() + "" + this.list.current.getOptionalCode() + "" + this.list.firstCombo.getSelectedItem();
            this.list.nameField.setText(this.list.uniqueName(newName));
            this.list.commitName();
        }
    }

    private static final String prefix = "".intern();
}
