import com.sun.jna.NativeLong;

public class DisplayInfo {
	private static final String[] strings;

	public DisplayInfo() {
	}

	@Override
	public String toString() {
		boolean flag = ChatServer.flag;
		StringBuffer buffer = new StringBuffer();
		buffer.append(strings[3] + Integer.toString(flags));
		buffer.append(strings[2] + Integer.toHexString(type));
		buffer.append(strings[5] + Integer.toHexString(size));
		buffer.append(strings[1] + Integer.toHexString(mode));
		buffer.append(strings[0] + Integer.toHexString(attributes));
		buffer.append(strings[4] + name);
		buffer.append(strings[6] + path);
		String result = buffer.toString();
		if (flag) {
			SimulationFrame.guardToggle = !SimulationFrame.guardToggle;
		}
		return result;
	}

	public int flags;
	public int type;
	public int size;
	public int mode;
	public int attributes;
	public String name;
	public String path;
	public NativeLong handle;

	// XOR-decodes the string table
	static {
		String table[] = new String[7];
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
							chars[pos] = (char) (ch ^ 0x60);
							break;
						case 0: // '\0'
							chars[pos] = (char) (ch ^ 0x6c);
							break;
						case 1: // '\001'
							chars[pos] = (char) (ch ^ 0x78);
							break;
						case 2: // '\002'
							chars[pos] = (char) (ch ^ 9);
							break;
						case 3: // '\003'
							chars[pos] = (char) (ch ^ 0x48);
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
					output = table;
					slot = 4;
					source = "";
					currentStep = 3;
					targetIndex = slot;
					target = output;
					continue label0;

				case 3: // '\003'
					output[slot] = decoded;
					output = table;
					slot = 5;
					source = "";
					currentStep = 4;
					targetIndex = slot;
					target = output;
					continue label0;

				case 4: // '\004'
					output[slot] = decoded;
					output = table;
					slot = 6;
					source = "";
					currentStep = 5;
					targetIndex = slot;
					target = output;
					continue label0;

				case 5: // '\005'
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
