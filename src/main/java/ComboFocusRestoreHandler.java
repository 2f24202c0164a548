/*
 * When the preset combo's editor loses focus, its text is put back to the name of the row at
 * AppState.selectedRow, or cleared if the table is empty.
 */
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

class ComboFocusRestoreHandler extends FocusAdapter {
	final LoanCalculatorFrame frame;
	ComboFocusRestoreHandler(LoanCalculatorFrame frame) {
		this.frame= frame;
	}
	public void focusLost(FocusEvent focusevent) {
		int index = AppState.selectedRow;
		JTextField textfield = (JTextField)LoanCalculatorFrame.getPresetCombo(frame).getEditor().getEditorComponent();
		if (AppState.rows.size() > 0) {
			// selectedRow must be a valid index whenever rows is non-empty.
			textfield.setText(AppState.rows.get(index)[0]);
			// The restored name is kept only when guardFlag is zero; otherwise the text is cleared
			// below.
			if (LoanCalculatorFrame.guardFlag==0) return;
		}
		textfield.setText("");
		return;
	}
}
