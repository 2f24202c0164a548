/*
 * When the preset combo's popup closes, looks up the chosen label in the first column of the
 * shared rows. It copies columns 1 to 3 into the three fields and runs each field's change handler
 * right after setting its text, so each handler reads the new value. It then records the row as
 * the selected one.
 */
import javax.swing.JTextField;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class PopupSelectionSyncListener
implements PopupMenuListener {
    final LoanCalculatorFrame frame;

    PopupSelectionSyncListener(LoanCalculatorFrame frame) {
        this.frame = frame;
    }

    @Override
    public void popupMenuCanceled(PopupMenuEvent e) {
    }

    @Override
    public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
        String label = (String) LoanCalculatorFrame.getPresetCombo(this.frame).getSelectedItem();
        if (label == null) {
            return;
        }
        // indexOfFirstColumn gives -1 when no row has this label, for example when text typed into
        // the editable combo matches nothing.
        int n = ByteArrayUtil.indexOfFirstColumn(AppState.rows, label);
        if (n == -1) {
            // unknown entry: restore the previously selected one and stop
            n = AppState.selectedRow;
            // The editor text is set by hand because the typed text stays in the editor even after
            // the selected index is restored.
            JTextField tf = (JTextField)LoanCalculatorFrame.getPresetCombo(this.frame).getEditor().getEditorComponent();
            // With no rows, there is no index to restore, so the editor is just cleared.
            if (AppState.rows.size() > 0) {
                LoanCalculatorFrame.getPresetCombo(this.frame).setSelectedIndex(n);
                tf.setText(AppState.rows.get(n)[0]);
            } else {
                tf.setText("");
            }
            return;
        }
        String pv = AppState.rows.get(n)[1];
        String rstr = AppState.rows.get(n)[2];
        String ystr = AppState.rows.get(n)[3];
        LoanCalculatorFrame.getFNumberField(this.frame).setText(pv);
        this.frame.onFNumberChanged();
        LoanCalculatorFrame.getPupilFactorField(this.frame).setText(rstr);
        this.frame.onPupilFactorChanged();
        LoanCalculatorFrame.getCircleOfConfusionField(this.frame).setText(ystr);
        this.frame.onCircleOfConfusionChanged();
        // selectedRow is updated only after all three fields succeed, so a later unknown entry
        // falls back to this row.
        AppState.selectedRow = n;
    }

    @Override
    public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
    }
}
