/**
 * Runnable that subtracts the current handler's value from the start and stop values in AppState
 * and pushes each result to the frame, so a start of 10 with a value of 3 becomes 7. The limits
 * shift the same way, except that a lower limit at or below -200 or an upper limit at or above 200
 * is left unchanged. It then zeroes the frame's current value, refreshes the handler and relabels.
 * currentHandler must be non-null when it runs.
 */
class GameTickTask implements Runnable
{
    final SimulationFrame owner;

    public GameTickTask(SimulationFrame owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        AppState.startValue -= AppState.currentHandler.getCurrentValue();
        owner.scheduleStart(0, AppState.startValue);
        AppState.stopValue -= AppState.currentHandler.getCurrentValue();
        owner.scheduleStop(0, AppState.stopValue);
        if (AppState.lowerLimit > -200.0)
        {
            AppState.lowerLimit -= AppState.currentHandler.getCurrentValue();
            owner.scheduleLowerLimit(0, AppState.lowerLimit);
        }
        if (AppState.upperLimit < 200.0)
        {
            AppState.upperLimit -= AppState.currentHandler.getCurrentValue();
            owner.scheduleUpperLimit(0, AppState.upperLimit);
        }
        owner.setCurrentValue(0.0);
        AppState.currentHandler.refresh();
        owner.refreshLabels(0);
    }
}
