import java.text.ParseException;

class ValueParseTask implements Runnable {
	final SimulationFrame owner;

    ValueParseTask(final SimulationFrame simulationFrame) {
        this.owner = simulationFrame;
    }
    
    @Override
	public void run() {
        double adjusted = 0.0d;
        try {
            final Number parsed = AppState.numberFormat.parse(this.owner.positionField.getText());
            adjusted = parsed.doubleValue();
        } catch (ParseException ex) {
            adjusted = AppState.currentHandler.getCurrentValue();
        }
        String fmt = AppState.numberFormat.format(adjusted);
        this.owner.positionField.setText(fmt);
        if (Math.abs(adjusted - AppState.currentHandler.getCurrentValue()) < 1.0E-3d) {
            return;
        }
        this.owner.advanceTo(1, adjusted);
    }
}
