/*
 * Parses the frame's positionField with AppState.numberFormat, falling back to the handler's
 * current value if parsing fails, and writes the formatted number back. It then advances to that
 * number unless it is within 0.001 of the current value. It needs AppState.currentHandler to be
 * set.
 */
import java.text.ParseException;

class ValueParseTask implements Runnable {
	final SimulationFrame owner;

    ValueParseTask(final SimulationFrame simulationFrame) {
        this.owner = simulationFrame;
    }
    
    @Override
	public void run() {
        double adjusted;
        try {
            adjusted = AppState.numberFormat.parse(this.owner.positionField.getText()).doubleValue();
        } catch (ParseException ex) {
            adjusted = AppState.currentHandler.getCurrentValue();
        }
        this.owner.positionField.setText(AppState.numberFormat.format(adjusted));
        if (Math.abs(adjusted - AppState.currentHandler.getCurrentValue()) < 1.0E-3d) {
            return;
        }
        this.owner.advanceTo(1, adjusted);
    }
}
