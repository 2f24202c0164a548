/**
 * Runnable that shows the simulation frame's view for the current AppState.mode by calling the
 * matching showMode method for modes 0 to 7; any other mode leaves the frame unchanged.
 */
class ModeRefresher implements Runnable {
    
    final SimulationFrame panel;

    ModeRefresher(final SimulationFrame simulationFrame) {
        this.panel = simulationFrame;
    }

    @Override
    public void run() {
        // The checks are separate ifs, so mode is read again before each test rather than once.
        if (AppState.mode == 0) {
            this.panel.showModeZero();
        }
        if (AppState.mode == 1) {
            this.panel.showModeOne();
        }
        if (AppState.mode == 2) {
            this.panel.showModeTwo();
        }
        if (AppState.mode == 3) {
            this.panel.showModeThree();
        }
        if (AppState.mode == 4) {
            this.panel.showModeFour();
        }
        if (AppState.mode == 5) {
            this.panel.showModeFive();
        }
        if (AppState.mode == 6) {
            this.panel.showModeSix();
        }
        if (AppState.mode == 7) {
            this.panel.showModeSeven();
        }
    }
}
