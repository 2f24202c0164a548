class ScaleUpdater implements Runnable {
	private static final String[] strings;

	public ScaleUpdater(SimulationFrame daialog2, double scale) {
		owner = daialog2;
		value = scale;
	}

	@Override
	public void run() {
		AppState.upperLimit = value;
		SimulationFrame.getUpperLimitField(owner).setText(AppState.numberFormat.format(AppState.upperLimit));

		ChatServer.broadcast(strings[1] + AppState.numberFormat.format(value)
				+ strings[0]);

		owner.refreshColors();
	}

	final SimulationFrame owner;
	private double value;

	// XOR-decodes the string table
	static {
		String table[] = new String[2];
		String current[] = table;
		int index = 0;
		String source = "";
		int step = -1;
		do {
			int currentStep = step;
			String target[] = current;
			int targetIndex = index;
			step = -1;
			source = "";
			index = 0;
			label0: do {
				String encoded = source;
				String output[] = target;
				int slot = targetIndex;
				char chars[] = encoded.toCharArray();
				int length = chars.length;
				int keyIndex = 0;
				for (boolean pending = length > 0; pending;) {
					int pos = 0;
					do {
						if (pos >= length)
							break;
						int ch = chars[pos];
						switch (keyIndex % 5) {
						default:
							chars[pos] = (char) (ch ^ 0x26);
							break;
						case 0: // '\0'
							chars[pos] = (char) (ch ^ 0x37);
							break;
						case 1: // '\001'
							chars[pos] = (char) (ch ^ 0x12);
							break;
						case 2: // '\002'
							chars[pos] = (char) (ch ^ 0x5c);
							break;
						case 3: // '\003'
							chars[pos] = (char) (ch ^ 0x1b);
							break;
						}
						keyIndex++;
						pos++;
					} while (true);
					pending = false;
				}

				String decoded = (new String(chars)).intern();
				switch (currentStep) {
				case 0: // '\0'
					output[slot] = decoded;
					strings = output;
					break;

				default:
					output[slot] = decoded;
					output = table;
					slot = 1;
					source = "";
					currentStep = 0;
					targetIndex = slot;
					target = output;
					continue label0;
				}
				break;
			} while (true);
			break;
		} while (true);
	}
}
