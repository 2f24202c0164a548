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
        AppState.maxValue -= AppState.ticker.step();
        owner.scheduleMax(0, AppState.maxValue);
        AppState.minValue -= AppState.ticker.step();
        owner.scheduleMin(0, AppState.minValue);
        if (AppState.value > -200.0)
        {
            AppState.value -= AppState.ticker.step();
            owner.scheduleValue(0, AppState.value);
        }
        if (AppState.range < 200.0)
        {
            AppState.range -= AppState.ticker.step();
            owner.scheduleRange(0, AppState.range);
        }
        owner.setCurrentValue(0.0);
        AppState.ticker.tick();
        owner.refreshLabels(0);
    }
}
