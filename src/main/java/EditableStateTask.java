/**
 * Turns editing of the position field, the tools menu and, when locking, both step fields on or
 * off. When unlocking, it leaves the step fields and buttons to updateButtonStates to work out
 * again.
 */
class EditableStateTask
implements Runnable {
    private boolean editable;
    final SimulationFrame frame;

    public EditableStateTask(SimulationFrame frame, boolean arg) {
        this.frame = frame;
        this.editable = arg;
    }

    @Override
    public void run() {
        AppState.simulationFrame.positionField.setEditable(this.editable);
        SimulationFrame.getToolsMenu(this.frame).setEnabled(this.editable);
        if (this.editable) {
            this.frame.updateButtonStates();
        } else {
            SimulationFrame.getStepUnitField(AppState.simulationFrame).setEditable(this.editable);
            SimulationFrame.getStepMultiplierField(AppState.simulationFrame).setEditable(this.editable);
        }
    }
}
