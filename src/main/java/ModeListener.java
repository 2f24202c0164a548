import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ModeListener implements ActionListener {
	ModeListener(OptionsDialog dialog) {
		owner = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (owner.multiplierCheckBox.isSelected()) {
			OptionsDialog.setMultiplier(owner, 10);
			owner.applyMultiplier(10);
			if (AppState.instanceCount == 0)
				return;
		}
		OptionsDialog.setMultiplier(owner, 1);
		owner.applyMultiplier(1);
	}

	final OptionsDialog owner;
}
