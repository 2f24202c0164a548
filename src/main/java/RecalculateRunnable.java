/**
 * Refreshes the frame in a fixed order: fields, button states, outputs, then retryLoad.
 */
class RecalculateRunnable implements Runnable {
	final SimulationFrame frame;
    RecalculateRunnable(SimulationFrame frame) {
        this.frame = frame;
    }
    public void run() {
    	frame.updateFields();
    	frame.updateButtonStates();
    	frame.refreshOutputs();
    	frame.retryLoad();
    }
}
