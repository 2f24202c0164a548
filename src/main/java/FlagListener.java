class FlagListener implements BooleanSetter {
	FlagListener(LoadSelectedTask d) {
		owner = d;
	}

	@Override
	public void setEnabled(boolean flag) {
		if (flag != LoadSelectedTask.getOwner(owner).flag) {
			if (!AppState.suppressUpdates)
				LoadSelectedTask.getOwner(owner).setRunMode(flag);
			LoadSelectedTask.getOwner(owner).flag = flag;
		}
		LoadSelectedTask.getOwner(owner).logCurrentValue();
	}

	final LoadSelectedTask owner;
}
