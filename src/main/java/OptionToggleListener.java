import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionToggleListener implements ActionListener {
	OptionToggleListener(OptionsDialog dialog) {
		owner = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (owner.presetCheckBox.isSelected()) {
			OptionsDialog.setPresetSelected(owner, true);
			owner.applyInterval(10);
			if (AppState.instanceCount == 0)
				return;
		}
		OptionsDialog.setPresetSelected(owner, false);
		owner.applyInterval(OptionsDialog.getInterval(owner));
	}

	final OptionsDialog owner;
}
