import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionToggleListener implements ActionListener {
	OptionToggleListener(DialogController dialog) {
		owner = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (owner.flagRadio.isSelected()) {
			DialogController.storeFlag(owner, true);
			owner.setRunLevel(10);
			if (LoanCalculatorFrame.guardFlag == 0)
				return;
		}
		DialogController.storeFlag(owner, false);
		owner.setRunLevel(DialogController.getLevel(owner));
	}

	final DialogController owner;
}
