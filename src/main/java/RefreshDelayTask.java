class RefreshDelayTask implements Runnable {
	
	final SimulationFrame owner;

    RefreshDelayTask(final SimulationFrame simulationFrame) {
        this.owner = simulationFrame;
    }
    
    @Override
	public void run() {
        Globals.session.refresh();
        try {
            Thread.sleep(50L);
        }
        catch (InterruptedException e) {
            e.printStackTrace();
        }
        Globals.session.refresh();
    }
}
