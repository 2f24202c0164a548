/**
 * Runnable that, when run, records a stop value in AppState, shows it formatted in the frame's
 * stop field, broadcasts it through ChatServer between two constant strings and then refreshes the
 * frame's colours.
 */
class ValueUpdater2 implements Runnable {
	private double value;
	final SimulationFrame panel;

	private static final char[] KEY = { 23, 105, 96, 90, 17 };

	private static final String[] strings = {
		decipher(""), decipher("")
	};

	// Undoes the XOR mask applied to the constant strings.
	private static String decipher(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) (chars[i] ^ KEY[i % 5]);
		}
		return new String(chars).intern();
	}

	public ValueUpdater2(SimulationFrame frame, double value) {
		panel = frame;
		this.value = value;
	}

	public void run() {
		AppState.stopValue = value;
		SimulationFrame.getStopField(panel).setText(AppState.numberFormat.format(value));
		// The broadcast carries the same AppState.numberFormat text that the stop field shows.
		ChatServer.broadcast(strings[1] + AppState.numberFormat.format(value) + strings[0]);
		panel.refreshColors();
	}
}
