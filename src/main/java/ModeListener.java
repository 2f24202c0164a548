import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ModeListener implements ActionListener {
	ModeListener(DialogController dialog) {
		owner = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (owner.modeRadio.isSelected()) {
			DialogController.storeMode(owner, 10);
			owner.setRunMode(10);
			if (LoanCalculatorFrame.guardFlag == 0)
				return;
		}
		DialogController.storeMode(owner, 1);
		owner.setRunMode(1);
	}

	final DialogController owner;
}
