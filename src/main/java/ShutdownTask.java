/**
 * The compact mode's run: loads the first rail record, runs the series of
 * shots with the progress window showing how far it is, then ends the program.
 */
class ShutdownTask implements Runnable {
	final ProgressFrame owner;

	ShutdownTask(ProgressFrame owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (AppState.currentHandler == null && !AppState.records.isEmpty()) {
			String[] record = AppState.records.get(0);
			OutputPort handler = record[1].isEmpty() ? new ItemHandler(AppState.numberFormat) : new DialogController(AppState.numberFormat);
			if (handler.load(record) != null) {
				AppState.currentHandler = handler;
			}
		}
		AppState.runSeries(owner);
		System.exit(0);
	}
}
