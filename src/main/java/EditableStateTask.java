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
        AppState.simulationFrame.valueField.setEditable(this.editable);
        SimulationFrame.getToolsMenu(this.frame).setEnabled(this.editable);
        if (this.editable) {
            this.frame.updateButtonStates();
        } else {
            SimulationFrame.getStartField(AppState.simulationFrame).setEditable(this.editable);
            SimulationFrame.getCountField(AppState.simulationFrame).setEditable(this.editable);
        }
    }
}
