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
            final Number parsed = Globals.numberFormat.parse(this.owner.valueField.getText());
            adjusted = parsed.doubleValue();
        } catch (ParseException ex) {
            adjusted = Globals.session.currentValue();
        }
        String fmt = Globals.numberFormat.format(adjusted);
        this.owner.valueField.setText(fmt);
        if (Math.abs(adjusted - Globals.session.currentValue()) < 1.0E-3d) {
            return;
        }
        this.owner.advanceTo(1, adjusted);
    }
}
