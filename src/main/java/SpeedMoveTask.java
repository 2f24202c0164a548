/**
 * Clears the moving flag of the shared current handler when checkZero gives -1 for the stored
 * speed. A current handler must be set before this runs.
 */
class SpeedMoveTask
implements Runnable {
    private double speed;
    final SimulationFrame frame;

    public SpeedMoveTask(SimulationFrame frame, double initSpeed) {
        this.frame = frame;
        this.speed = initSpeed;
    }

    @Override
    public void run() {
        if (AppState.currentHandler.checkZero(this.speed) == -1) {
            AppState.currentHandler.setMoving(false);
        }
    }
}
