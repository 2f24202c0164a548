class FlagListener implements ToggleCallback {
	FlagListener(ModeController d) {
		owner = d;
	}

	@Override
	public void setEnabled(boolean flag) {
		if (flag != ModeController.getOwner(owner).flag) {
			if (!Globals.suppressUpdates)
				ModeController.getOwner(owner).setRunMode(flag);
			ModeController.getOwner(owner).flag = flag;
		}
		ModeController.getOwner(owner).logCurrentValue();
	}

	final ModeController owner;
}
