/**
 * Runnable that calls the simulation frame's applyStepFields(0) each time it runs.
 */
class RefreshTask implements Runnable {
    final SimulationFrame owner;

    RefreshTask(SimulationFrame simulationFrame) {
        owner = simulationFrame;
    }

    @Override
    public void run() {

        this.owner.applyStepFields(0);

    }
}
