/**
 * Runnable that sets ProgressFrame's shared static progress bar to the value fixed when it is
 * built.
 */
class ProgressUpdater implements Runnable {
	private final int value;
	final ProgressFrame owner;

	ProgressUpdater(ProgressFrame owner, int value) {
		this.owner = owner;
		this.value = value;
	}

	@Override
	public void run() {
		ProgressFrame.progressBar.setValue(value);
	}
}
