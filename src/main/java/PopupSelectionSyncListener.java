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
        String label = (String) LoanCalculatorFrame.getRateCombo(this.frame).getSelectedItem();
        if (label == null) {
            return;
        }
        int n = ByteArrayUtil.indexOfFirstColumn(AppState.entries, label);
        if (n == -1) {
            // unknown entry: restore the previously selected one and stop
            n = AppState.selectedIndex;
            JTextField tf = (JTextField)LoanCalculatorFrame.getRateCombo(this.frame).getEditor().getEditorComponent();
            if (AppState.entries.size() > 0) {
                LoanCalculatorFrame.getRateCombo(this.frame).setSelectedIndex(n);
                tf.setText(AppState.entries.get(n)[0]);
            } else {
                tf.setText("");
            }
            return;
        }
        String pv = AppState.entries.get(n)[1];
        String rstr = AppState.entries.get(n)[2];
        String ystr = AppState.entries.get(n)[3];
        LoanCalculatorFrame.getStartValueField(this.frame).setText(pv);
        this.frame.onStartValueChanged();
        LoanCalculatorFrame.getRateField(this.frame).setText(rstr);
        this.frame.onRateChanged();
        LoanCalculatorFrame.getYearsField(this.frame).setText(ystr);
        this.frame.onYearsChanged();
        AppState.selectedIndex = n;
    }

    @Override
    public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
    }
}
