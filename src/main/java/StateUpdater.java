class StateUpdater implements Runnable {
	private static final String[] strings;

	public StateUpdater(LoanCalculatorFrame daialog2) {
		owner = daialog2;
	}

	@Override
	public void run() {
		if (AppState.mode == 0) {
			LoanCalculatorFrame.getFirstField(owner).setEditable(true);
			LoanCalculatorFrame.getFirstLabel(owner).setText(strings[1]);
			LoanCalculatorFrame.getSecondField(owner).setEditable(true);
			LoanCalculatorFrame.getSecondLabel(owner).setText(strings[1]);
			LoanCalculatorFrame.getTargetField(owner).setEditable(true);
			LoanCalculatorFrame.getTargetLabel(owner).setText(strings[3]);
		}
		if (AppState.mode == 1) {
			LoanCalculatorFrame.getFirstField(owner).setEditable(true);
			LoanCalculatorFrame.getFirstLabel(owner).setText(strings[1]);
			LoanCalculatorFrame.getSecondField(owner).setEditable(true);
			LoanCalculatorFrame.getSecondLabel(owner).setText(strings[1]);
			LoanCalculatorFrame.getTargetField(owner).setEditable(true);
			LoanCalculatorFrame.getTargetLabel(owner).setText(strings[3]);
		}
		if (AppState.mode == 2) {
			LoanCalculatorFrame.getFirstField(owner).setEditable(true);
			LoanCalculatorFrame.getFirstLabel(owner).setText(strings[1]);
			LoanCalculatorFrame.getSecondField(owner).setEditable(true);
			LoanCalculatorFrame.getSecondLabel(owner).setText(strings[1]);
			LoanCalculatorFrame.getTargetField(owner).setEditable(true);
			LoanCalculatorFrame.getTargetLabel(owner).setText(strings[3]);
		}
		if (AppState.mode == 3) {
			LoanCalculatorFrame.getFirstField(owner).setEditable(true);
			LoanCalculatorFrame.getFirstLabel(owner).setText(strings[1]);
			LoanCalculatorFrame.getSecondField(owner).setEditable(true);
			LoanCalculatorFrame.getSecondLabel(owner).setText(strings[1]);
			LoanCalculatorFrame.getTargetField(owner).setEditable(true);
			LoanCalculatorFrame.getTargetLabel(owner).setText(strings[3]);
		}
		if (AppState.mode == 4) {
			LoanCalculatorFrame.getFirstField(owner).setEditable(true);
			LoanCalculatorFrame.getFirstLabel(owner).setText(strings[1]);
			LoanCalculatorFrame.getSecondField(owner).setEditable(true);
			LoanCalculatorFrame.getSecondLabel(owner).setText(strings[1]);
			LoanCalculatorFrame.getTargetField(owner).setEditable(true);
			LoanCalculatorFrame.getTargetLabel(owner).setText(strings[3]);
		}
		if (AppState.mode == 5) {
			LoanCalculatorFrame.getFirstField(owner).setEditable(true);
			LoanCalculatorFrame.getFirstLabel(owner).setText(strings[1]);
			LoanCalculatorFrame.getSecondField(owner).setEditable(true);
			LoanCalculatorFrame.getSecondLabel(owner).setText(strings[1]);
			LoanCalculatorFrame.getTargetField(owner).setEditable(true);
			LoanCalculatorFrame.getTargetLabel(owner).setText(strings[3]);
		}
		if (AppState.mode == 6) {
			LoanCalculatorFrame.getFirstField(owner).setEditable(true);
			LoanCalculatorFrame.getFirstLabel(owner).setText(strings[1]);
			LoanCalculatorFrame.getSecondField(owner).setEditable(true);
			LoanCalculatorFrame.getSecondLabel(owner).setText(strings[1]);
			LoanCalculatorFrame.getTargetField(owner).setEditable(true);
			LoanCalculatorFrame.getTargetLabel(owner).setText(strings[3]);
		}
		// state 7 locks the inputs
		if (AppState.mode == 7) {
			LoanCalculatorFrame.getFirstField(owner).setEditable(false);
			LoanCalculatorFrame.getFirstLabel(owner).setText(strings[2]);
			LoanCalculatorFrame.getSecondField(owner).setEditable(false);
			LoanCalculatorFrame.getSecondLabel(owner).setText(strings[2]);
			LoanCalculatorFrame.getTargetField(owner).setEditable(false);
			LoanCalculatorFrame.getTargetLabel(owner).setText(strings[0]);
		}
	}

	final LoanCalculatorFrame owner;

	// XOR-decodes the string table
	static {
		String table[] = new String[4];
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
							chars[pos] = (char) (ch ^ 0x18);
							break;
						case 0: // '\0'
							chars[pos] = (char) (ch ^ 0x26);
							break;
						case 1: // '\001'
							chars[pos] = (char) (ch ^ 0x44);
							break;
						case 2: // '\002'
							chars[pos] = (char) (ch ^ 0x76);
							break;
						case 3: // '\003'
							chars[pos] = (char) (ch ^ 8);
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
					output = table;
					slot = 2;
					source = "";
					currentStep = 1;
					targetIndex = slot;
					target = output;
					continue label0;

				case 1: // '\001'
					output[slot] = decoded;
					output = table;
					slot = 3;
					source = "";
					currentStep = 2;
					targetIndex = slot;
					target = output;
					continue label0;

				case 2: // '\002'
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
