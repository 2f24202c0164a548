class FlagListener implements BooleanSetter {
	FlagListener(LoadSelectedTask d) {
		owner = d;
	}

	@Override
	public void setEnabled(boolean flag) {
		if (flag != LoadSelectedTask.getOwner(owner).moving) {
			if (!AppState.suppressUpdates)
				LoadSelectedTask.getOwner(owner).setMoving(flag);
			LoadSelectedTask.getOwner(owner).moving = flag;
		}
		LoadSelectedTask.getOwner(owner).logCurrentValue();
	}

	final LoadSelectedTask owner;
}
