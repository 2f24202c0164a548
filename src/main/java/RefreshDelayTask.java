/**
 * Runnable that calls the current handler's refresh twice, 50 ms apart. An interrupt during the
 * pause is printed, and the second refresh still runs.
 */
class RefreshDelayTask implements Runnable {
	
	final SimulationFrame owner;

    RefreshDelayTask(final SimulationFrame simulationFrame) {
        this.owner = simulationFrame;
    }
    
    @Override
	public void run() {
        AppState.currentHandler.refresh();
        try {
            Thread.sleep(50L);
        }
        catch (InterruptedException e) {
            e.printStackTrace();
        }
        AppState.currentHandler.refresh();
    }
}
