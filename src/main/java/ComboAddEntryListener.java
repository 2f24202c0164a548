/*
 * Stores the preset combo's current name, together with the f-number, pupil factor and
 * circle-of-confusion field texts, in the shared AppState.rows table. A new name is appended, the
 * table is re-sorted by first column and the combo is rebuilt from AppState.getPresetNames. An
 * existing name only has its three value cells overwritten. Either way, the combo and
 * AppState.selectedRow both end on that row.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ComboAddEntryListener implements ActionListener {

	final LoanCalculatorFrame frame;
	ComboAddEntryListener(LoanCalculatorFrame frame) {
		this.frame = frame;
	}
	
	public void actionPerformed(ActionEvent actionevent) {
		String s = (String)LoanCalculatorFrame.getPresetCombo(frame).getSelectedItem();
		if (s==null) return;
		// -1 means no row has this name in its first column.
		int i = ByteArrayUtil.indexOfFirstColumn(AppState.rows, s);
		String hex1 = LoanCalculatorFrame.getFNumberField(frame).getText();
		String frequency = LoanCalculatorFrame.getPupilFactorField(frame).getText();
		String amplitude = LoanCalculatorFrame.getCircleOfConfusionField(frame).getText();
		if (i == -1) {
			AppState.rows.add(new String[] {s, hex1, frequency, amplitude});
			ByteArrayUtil.sortByFirstColumn(AppState.rows);
			LoanCalculatorFrame.getPresetCombo(frame).removeAllItems();
			String as[] = AppState.getPresetNames();
			for(int k=0;k<as.length;k++){
				LoanCalculatorFrame.getPresetCombo(frame).addItem(as[k]);
			}
			// Sorting may have moved the new row, so its index is looked up again before it is
			// selected.
			i = ByteArrayUtil.indexOfFirstColumn(AppState.rows, s);
			LoanCalculatorFrame.getPresetCombo(frame).setSelectedIndex(i);
			AppState.selectedRow = i;
			return;
		} else {
			AppState.rows.get(i)[1] = hex1;
			AppState.rows.get(i)[2] = frequency;
			AppState.rows.get(i)[3] = amplitude;
			LoanCalculatorFrame.getPresetCombo(frame).setSelectedIndex(i);
			AppState.selectedRow = i;
			return;
		}
	}
}
