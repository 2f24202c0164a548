/**
 * Runnable that shows or hides the frame's error label according to the flag given at
 * construction.
 */
class VisibilityTask implements Runnable {
	
	private boolean visible;
	final SimulationFrame owner;

    public VisibilityTask(final SimulationFrame simulationFrame, final boolean target) {
        this.owner = simulationFrame;
        this.visible = target;
    }
    
    @Override
	public void run() {
        SimulationFrame.getErrorLabel(this.owner).setVisible(this.visible);
    }
}
