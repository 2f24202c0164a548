/**
 * Builds a fixed catalogue of named DataTable entries once, on demand, and answers static lookups
 * against it by name. Every lookup calls populate first, then scans sizes in order for the entry
 * whose name equals the argument; when none matches it returns -1, -1.0 or null. All text comes
 * from a 39-slot strings table filled at class load, and populate refers to it only by index. A
 * packed int carries two item selections: the code and type of one item in bits 24-31 and 20-23,
 * and of another in bits 8-15 and 4-7, plus two 4-bit indices in bits 16-19 and 0-3. The with*
 * methods write these fields and the get* accessors read them back.
 */
public class PaperSizes {
	/**
	 * Filled only by populate, with one DataTable per add call. Every lookup casts each entry to
	 * DataTable and compares its name field, so anything else added here would make those casts
	 * fail.
	 */
	static SortableEntryList sizes;
	/**
	 * Guards populate so the catalogue is built only once. Without it, each lookup would append
	 * another full copy of every table to sizes.
	 */
	private static boolean initialized;
	public static boolean flag;
	
	/**
	 * Entries are addressed by fixed index throughout populate. Changing the order or the length
	 * here silently renames or breaks tables and items.
	 */
	private static final String[] strings;

	static {
		strings = new String[39];
		for (int i = 0; i < strings.length; i++) {
			// Runs in the static initializer, so every slot is set before any method can call
			// populate and read it.
			strings[i] = decode(new char[] {});
		}
		sizes = new SortableEntryList();
		initialized = false;
	}
	
	/**
	 * Rewrites the given array in place, XOR-ing each char with one of five constants chosen by
	 * its position modulo 5, so the key pattern repeats every five chars. It then builds a String
	 * from the result.
	 */
	private static String decode(char[] chars) {
	    for (int i = 0; i < chars.length; i++) {
	        switch (i % 5) {
	        case 0: chars[i] ^= 0x0e; break;
	        case 1: chars[i] ^= 0x28; break;
	        case 2: chars[i] ^= 0x62; break;
	        case 3: chars[i] ^= 0x64; break;
	        default:chars[i] ^= 0x4f; break;
	        }
	    }
	    // Interning means equal decoded texts are the same String instance. Lookups still compare
	    // with equals, so they do not depend on this.
	    return new String(chars).intern();
	}
	
	@SuppressWarnings("unchecked")
	public static void populate() {
		if (initialized) {
			return;
		}
		// The flag is set before any table is built. Any later call, including one made while
		// building is still under way, returns at once.
		initialized = true;
		// Printed to standard output once, on the first call only, because later calls return
		// above.
		System.out.println(strings[10]);
		// Each DataTable gets a name from strings, two decimal values later read back as rateX and
		// rateY, an int array, and its ChoiceItems. Each ChoiceItem gets a name plus four
		// integers. Later code finds items through findItem and indexOfItem using a type and a
		// code, and reads width and height from them.
		DataTable currentTable = new DataTable(strings[0],28.1, 18.7, new int[] { 3 },
			new ChoiceItem(strings[38], 1, 0, 3888, 2595),
			new ChoiceItem(strings[35], 1, 5, 3456, 2304),
			new ChoiceItem(strings[36], 1, 6, 2816, 1880),
			new ChoiceItem(strings[9], 1, 2, 1936, 1288),
			new ChoiceItem(strings[16], 6, 0, 3888, 2595),
			new ChoiceItem(strings[14], 6, 2, 1936, 1288)
		);
		
		// Each row is an array of item names from this table. getTileNamesFor later returns a row
		// through findRow for a given item name.
		currentTable.addRow(new String[] { strings[16], strings[38] }); 
		currentTable.addRow(new String[] { strings[14], strings[9] }); 
		currentTable.addRow(new String[] { strings[38] });
		currentTable.addRow(new String[] { strings[35] }); 
		currentTable.addRow(new String[] { strings[36] });
		currentTable.addRow(new String[] { strings[9] }); 

		// Tables are added in declaration order here, but sortEntries at the end can reorder them.
		sizes.add(currentTable);

		// From this table on, the int array holds two values instead of one. The same
		// construct-rows-add pattern repeats for each table below.
		currentTable = new DataTable(strings[11], 22.2, 14.8, new int[] { 3, 2 },
				new ChoiceItem(strings[38], 1, 0, 3888, 2595),
				new ChoiceItem(strings[31], 1, 1, 2816, 1880),
				new ChoiceItem(strings[9], 1, 2, 1936, 1288),
				new ChoiceItem(strings[16], 6, 0, 3888, 2595),
				new ChoiceItem(strings[14], 6, 2, 1936, 1288));
		
		currentTable.addRow(new String[] { strings[16], strings[38], strings[31], strings[9] });
		currentTable.addRow(new String[] { strings[14], strings[9], strings[31], strings[9] });
		currentTable.addRow(new String[] { strings[38] });
		currentTable.addRow(new String[] { strings[31] });
		currentTable.addRow(new String[] { strings[9] });

		sizes.add(currentTable);

		currentTable = new DataTable(strings[26], 36.0, 24.0, new int[] { 3, 2 },
				new ChoiceItem(strings[38], 1, 0, 5616, 3744),
				new ChoiceItem(strings[35], 1, 5, 4992, 3328),
				new ChoiceItem(strings[36], 1, 6, 4080, 2720),
				new ChoiceItem(strings[9], 1, 2, 2784, 1856),
				new ChoiceItem(strings[16], 6, 0, 5616, 3744),
				new ChoiceItem(strings[14], 6, 2, 2784, 1856));
		
		currentTable.addRow(new String[] { strings[16], strings[38], strings[35], strings[36], strings[9] });
		currentTable.addRow(new String[] { strings[14], strings[9], strings[35], strings[36], strings[9] });
		currentTable.addRow(new String[] { strings[38] });
		currentTable.addRow(new String[] { strings[35] });
		currentTable.addRow(new String[] { strings[36] });
		currentTable.addRow(new String[] { strings[9] });

		sizes.add(currentTable);

		currentTable = new DataTable(strings[25], 22.2, 14.8, new int[] { 3, 2 },
				new ChoiceItem(strings[38], 1, 0, 4272, 2848),
				new ChoiceItem(strings[31], 1, 1, 3088, 2056),
				new ChoiceItem(strings[9], 1, 2, 2256, 1504),
				new ChoiceItem(strings[16], 6, 0, 4272, 2848));
		
		currentTable.addRow(new String[] { strings[16], strings[38] });
		currentTable.addRow(new String[] { strings[38] });
		currentTable.addRow(new String[] { strings[31] });
		currentTable.addRow(new String[] { strings[9] });

		sizes.add(currentTable);

		currentTable = new DataTable(strings[24], 22.2, 14.8, new int[] { 3, 2 },
				new ChoiceItem(strings[38], 1, 0, 3888, 2592),
				new ChoiceItem(strings[31], 1, 1, 2816, 1880),
				new ChoiceItem(strings[9], 1, 2, 1936, 1288),
				new ChoiceItem(strings[16], 6, 0, 3888, 2592));
		
		currentTable.addRow(new String[] { strings[16], strings[38] });
		currentTable.addRow(new String[] { strings[38] });
		currentTable.addRow(new String[] { strings[31] });
		currentTable.addRow(new String[] { strings[9] });

		sizes.add(currentTable);

		currentTable = new DataTable(strings[13], 36.0, 24.0, new int[] { 3, 2 },
				new ChoiceItem(strings[38], 1, 0, 5616, 3744),
				new ChoiceItem(strings[31], 1, 1, 4080, 2720),
				new ChoiceItem(strings[9], 1, 2, 2784, 1856),
				new ChoiceItem(strings[16], 6, 0, 5616, 3744),
				new ChoiceItem(strings[4], 6, 1, 4080, 2720),
				new ChoiceItem(strings[34], 6, 2, 2784, 1856));
		
		currentTable.addRow(new String[] { strings[16], strings[38], strings[31], strings[9] });
		currentTable.addRow(new String[] { strings[4], strings[38], strings[31], strings[9] });
		currentTable.addRow(new String[] { strings[34], strings[38], strings[31], strings[9] });
		currentTable.addRow(new String[] { strings[38] });
		currentTable.addRow(new String[] { strings[31] });
		currentTable.addRow(new String[] { strings[9] });

		sizes.add(currentTable);

		currentTable = new DataTable(strings[32], 22.3, 14.9, new int[] { 3, 2 },
				new ChoiceItem(strings[38], 1, 0, 4752, 3168),
				new ChoiceItem(strings[31], 1, 1, 3456, 2304),
				new ChoiceItem(strings[9], 1, 2, 2353, 1568),
				new ChoiceItem(strings[16], 6, 0, 4752, 3168),
				new ChoiceItem(strings[4], 6, 1, 3267, 2178),
				new ChoiceItem(strings[34], 6, 2, 2376, 1584));
		
		currentTable.addRow(new String[] { strings[16], strings[38], strings[31], strings[9] });
		currentTable.addRow(new String[] { strings[4], strings[38], strings[31], strings[9] });
		currentTable.addRow(new String[] { strings[34], strings[38], strings[31], strings[9] });
		currentTable.addRow(new String[] { strings[38] });
		currentTable.addRow(new String[] { strings[31] });
		currentTable.addRow(new String[] { strings[9] });

		sizes.add(currentTable);

		currentTable = new DataTable(strings[19], 22.3, 14.9, new int[] { 3, 2 },
				new ChoiceItem(strings[38], 1, 0, 4752, 3168),
				new ChoiceItem(strings[31], 1, 1, 3088, 2056),
				new ChoiceItem(strings[9], 1, 2, 2256, 1504),
				new ChoiceItem(strings[16], 6, 0, 4752, 3168));
		
		currentTable.addRow(new String[] { strings[16], strings[38] });
		currentTable.addRow(new String[] { strings[38] });
		currentTable.addRow(new String[] { strings[31] });
		currentTable.addRow(new String[] { strings[9] });

		sizes.add(currentTable);

		currentTable = new DataTable(strings[30], 22.3, 14.9, new int[] { 3, 2 },
				new ChoiceItem(strings[38], 1, 0, 5184, 3456),
				new ChoiceItem(strings[31], 1, 1, 3456, 2304),
				new ChoiceItem(strings[9], 1, 2, 2592, 1728),
				new ChoiceItem(strings[16], 6, 0, 5184, 3456),
				new ChoiceItem(strings[28], 6, 1, 3888, 2592),
				new ChoiceItem(strings[8], 6, 2, 2592, 1728));
		
		currentTable.addRow(new String[] { strings[16], strings[38], strings[31], strings[9] });
		currentTable.addRow(new String[] { strings[28], strings[38], strings[31], strings[9] });
		currentTable.addRow(new String[] { strings[8], strings[38], strings[31], strings[9] });
		currentTable.addRow(new String[] { strings[38] });
		currentTable.addRow(new String[] { strings[31] });
		currentTable.addRow(new String[] { strings[9] });

		sizes.add(currentTable);

		currentTable = new DataTable(strings[12], 27.9, 18.6, new int[] { 3, 2 },
				new ChoiceItem(strings[38], 1, 0, 4896, 3264),
				new ChoiceItem(strings[35], 1, 5, 4320, 2880),
				new ChoiceItem(strings[36], 1, 6, 3552, 2368),
				new ChoiceItem(strings[9], 1, 2, 2448, 1632),
				new ChoiceItem(strings[16], 6, 0, 4896, 3264),
				new ChoiceItem(strings[28], 6, 1, 3672, 2448),
				new ChoiceItem(strings[8], 6, 2, 2448, 1632));
		
		currentTable.addRow(new String[] { strings[16], strings[38], strings[35], strings[36], strings[9] });
		currentTable.addRow(new String[] { strings[28], strings[38], strings[35], strings[36], strings[9] });
		currentTable.addRow(new String[] { strings[8], strings[38], strings[35], strings[36], strings[9] });
		currentTable.addRow(new String[] { strings[38] });
		currentTable.addRow(new String[] { strings[35] });
		currentTable.addRow(new String[] { strings[36] });
		currentTable.addRow(new String[] { strings[9] });

		sizes.add(currentTable);

		currentTable = new DataTable(strings[23], 22.3, 14.9, new int[] { 3, 2 },
				new ChoiceItem(strings[38], 1, 0, 5184, 3456),
				new ChoiceItem(strings[31], 1, 1, 3456, 2304),
				new ChoiceItem(strings[9], 1, 2, 2592, 1728),
				new ChoiceItem(strings[16], 6, 0, 5184, 3456));
		
		currentTable.addRow(new String[] { strings[16], strings[38] });
		currentTable.addRow(new String[] { strings[38] });
		currentTable.addRow(new String[] { strings[31] });
		currentTable.addRow(new String[] { strings[9] });

		sizes.add(currentTable);

		// This table and several below add items with larger second numbers (14, 15, 16) alongside
		// the 0/1/2 set used earlier. Any code that reads these values must allow them.
		currentTable = new DataTable(strings[3], 22.3, 14.9, new int[] { 3, 2 },
				new ChoiceItem(strings[38], 1, 0, 5184, 3456),
				new ChoiceItem(strings[31], 1, 1, 3456, 2304),
				new ChoiceItem(strings[21], 1, 14, 2592, 1728),
				new ChoiceItem(strings[2], 1, 15, 1920, 1280),
				new ChoiceItem(strings[6], 1, 16, 720, 480),
				new ChoiceItem(strings[16], 6, 0, 5184, 3456),
				new ChoiceItem(strings[28], 6, 1, 3888, 2592),
				new ChoiceItem(strings[8], 6, 2, 2592, 1728));
		
		currentTable.addRow(new String[] { strings[16], strings[38], strings[31], strings[21], strings[2], strings[6] });
		currentTable.addRow(new String[] { strings[28], strings[38], strings[31], strings[21], strings[2], strings[6] });
		currentTable.addRow(new String[] { strings[8], strings[38], strings[31], strings[21], strings[2], strings[6] });
		currentTable.addRow(new String[] { strings[38] });
		currentTable.addRow(new String[] { strings[31] });
		currentTable.addRow(new String[] { strings[37] });
		currentTable.addRow(new String[] { strings[5] });
		currentTable.addRow(new String[] { strings[1] });

		sizes.add(currentTable);

		currentTable = new DataTable(strings[20], 22.3, 14.9, new int[] { 3, 2 },
				new ChoiceItem(strings[38], 1, 0, 5184, 3456),
				new ChoiceItem(strings[31], 1, 1, 3456, 2304),
				new ChoiceItem(strings[21], 1, 14, 2592, 1728),
				new ChoiceItem(strings[2], 1, 15, 1920, 1280),
				new ChoiceItem(strings[6], 1, 16, 720, 480),
				new ChoiceItem(strings[16], 6, 0, 5184, 3456));
		
		currentTable.addRow(new String[] { strings[16], strings[38], strings[31], strings[21], strings[2], strings[6] });
		currentTable.addRow(new String[] { strings[38] });
		currentTable.addRow(new String[] { strings[31] });
		currentTable.addRow(new String[] { strings[37] });
		currentTable.addRow(new String[] { strings[5] });
		currentTable.addRow(new String[] { strings[1] });

		sizes.add(currentTable);

		currentTable = new DataTable(strings[33], 22.2, 14.7, new int[] { 3, 2 },
				new ChoiceItem(strings[38], 1, 0, 4272, 2848),
				new ChoiceItem(strings[31], 1, 1, 3088, 2056),
				new ChoiceItem(strings[21], 1, 14, 2256, 1504),
				new ChoiceItem(strings[2], 1, 15, 1920, 1280),
				new ChoiceItem(strings[6], 1, 16, 720, 480),
				new ChoiceItem(strings[16], 6, 0, 4272, 2848));
		
		currentTable.addRow(new String[] { strings[16], strings[38] });
		currentTable.addRow(new String[] { strings[38] });
		currentTable.addRow(new String[] { strings[31] });
		currentTable.addRow(new String[] { strings[37] });
		currentTable.addRow(new String[] { strings[5] });
		currentTable.addRow(new String[] { strings[1] });

		sizes.add(currentTable);

		currentTable = new DataTable(strings[15], 36.0, 24.0, new int[] { 3, 2 },
				new ChoiceItem(strings[38], 1, 0, 5760, 3840),
				new ChoiceItem(strings[31], 1, 1, 3840, 2560),
				new ChoiceItem(strings[21], 1, 14, 2880, 1920),
				new ChoiceItem(strings[2], 1, 15, 1920, 1280),
				new ChoiceItem(strings[6], 1, 16, 720, 480),
				new ChoiceItem(strings[16], 6, 0, 5760, 3840),
				new ChoiceItem(strings[28], 6, 1, 3840, 2560),
				new ChoiceItem(strings[8], 6, 2, 2880, 1920));
		
		currentTable.addRow(new String[] { strings[16], strings[38], strings[31], strings[21], strings[2], strings[6] });
		currentTable.addRow(new String[] { strings[28], strings[38], strings[31], strings[21], strings[2], strings[6] });
		currentTable.addRow(new String[] { strings[8], strings[38], strings[31], strings[21], strings[2], strings[6] });
		currentTable.addRow(new String[] { strings[38] });
		currentTable.addRow(new String[] { strings[31] });
		currentTable.addRow(new String[] { strings[37] });
		currentTable.addRow(new String[] { strings[5] });
		currentTable.addRow(new String[] { strings[1] });

		sizes.add(currentTable);

		currentTable = new DataTable(strings[7], 36.0, 24.0, new int[] { 3, 2 },
				new ChoiceItem(strings[38], 1, 0, 5184, 3456),
				new ChoiceItem(strings[35], 1, 5, 4608, 3072),
				new ChoiceItem(strings[36], 1, 6, 3456, 2304),
				new ChoiceItem(strings[9], 1, 2, 2592, 1728),
				new ChoiceItem(strings[16], 6, 0, 5184, 3456),
				new ChoiceItem(strings[28], 6, 1, 3888, 2592),
				new ChoiceItem(strings[8], 6, 2, 2592, 1728));
		
		currentTable.addRow(new String[] { strings[16], strings[38], strings[35], strings[36], strings[9] });
		currentTable.addRow(new String[] { strings[28], strings[38], strings[35], strings[36], strings[9] });
		currentTable.addRow(new String[] { strings[8], strings[38], strings[35], strings[36], strings[9] });
		currentTable.addRow(new String[] { strings[38] });
		currentTable.addRow(new String[] { strings[35] });
		currentTable.addRow(new String[] { strings[36] });
		currentTable.addRow(new String[] { strings[9] });

		sizes.add(currentTable);

		currentTable = new DataTable(strings[29], 22.3, 14.9, new int[] { 3, 2 },
				new ChoiceItem(strings[38], 1, 0, 5184, 3456),
				new ChoiceItem(strings[31], 1, 1, 3456, 2304),
				new ChoiceItem(strings[21], 1, 14, 2592, 1728),
				new ChoiceItem(strings[2], 1, 15, 1920, 1280),
				new ChoiceItem(strings[6], 1, 16, 720, 480),
				new ChoiceItem(strings[16], 6, 0, 5184, 3456));
		
		currentTable.addRow(new String[] { strings[16], strings[38] });
		currentTable.addRow(new String[] { strings[38] });
		currentTable.addRow(new String[] { strings[31] });
		currentTable.addRow(new String[] { strings[37] });
		currentTable.addRow(new String[] { strings[5] });
		currentTable.addRow(new String[] { strings[1] });

		sizes.add(currentTable);

		currentTable = new DataTable(strings[27], 36.0, 24.0, new int[] { 3, 2 },
				new ChoiceItem(strings[38], 1, 0, 5472, 3648),
				new ChoiceItem(strings[31], 1, 1, 3468, 2432),
				new ChoiceItem(strings[21], 1, 14, 2736, 1824),
				new ChoiceItem(strings[2], 1, 15, 1920, 1280),
				new ChoiceItem(strings[6], 1, 16, 720, 480),
				new ChoiceItem(strings[16], 6, 0, 5472, 3648),
				new ChoiceItem(strings[28], 6, 1, 4104, 2736),
				new ChoiceItem(strings[8], 6, 2, 2736, 1824));
		
		currentTable.addRow(new String[] { strings[16], strings[38], strings[31], strings[21], strings[2], strings[6] });
		currentTable.addRow(new String[] { strings[28], strings[38], strings[31], strings[21], strings[2], strings[6] });
		currentTable.addRow(new String[] { strings[8], strings[38], strings[31], strings[21], strings[2], strings[6] });
		currentTable.addRow(new String[] { strings[38] });
		currentTable.addRow(new String[] { strings[31] });
		currentTable.addRow(new String[] { strings[37] });
		currentTable.addRow(new String[] { strings[5] });
		currentTable.addRow(new String[] { strings[1] });

		sizes.add(currentTable);

		currentTable = new DataTable(strings[22], 22.3, 14.9, new int[] { 3, 2 },
				new ChoiceItem(strings[38], 1, 0, 5184, 3456),
				new ChoiceItem(strings[31], 1, 1, 3456, 2304),
				new ChoiceItem(strings[37], 1, 14, 2592, 1728),
				new ChoiceItem(strings[5], 1, 15, 1920, 1280),
				new ChoiceItem(strings[1], 1, 16, 720, 480),
				new ChoiceItem(strings[16], 6, 0, 5184, 3456));
		
		currentTable.addRow(new String[] { strings[16], strings[38] });
		currentTable.addRow(new String[] { strings[38] });
		currentTable.addRow(new String[] { strings[31] });
		currentTable.addRow(new String[] { strings[37] });
		currentTable.addRow(new String[] { strings[5] });
		currentTable.addRow(new String[] { strings[1] });

		sizes.add(currentTable);

		currentTable = new DataTable(strings[17], 22.3, 14.9, new int[] { 3, 2 },
				new ChoiceItem(strings[38], 1, 0, 5184, 3456),
				new ChoiceItem(strings[31], 1, 1, 3456, 2304),
				new ChoiceItem(strings[37], 1, 14, 2592, 1728),
				new ChoiceItem(strings[5], 1, 15, 1920, 1280),
				new ChoiceItem(strings[1], 1, 16, 720, 480),
				new ChoiceItem(strings[16], 6, 0, 5184, 3456));
		
		currentTable.addRow(new String[] { strings[16], strings[38] });
		currentTable.addRow(new String[] { strings[38] });
		currentTable.addRow(new String[] { strings[31] });
		currentTable.addRow(new String[] { strings[37] });
		currentTable.addRow(new String[] { strings[5] });
		currentTable.addRow(new String[] { strings[1] });

		sizes.add(currentTable);

		// Runs after every add, so positions returned by indexOf and getNames describe the list as
		// left by sortEntries, not necessarily the order of the add calls.
		sizes.sortEntries();
	}

	/**
	 * Fills the array by list position, so names[i] and indexOf(names[i]) == i agree for the same
	 * catalogue.
	 */
	public static String[] getNames() {
		populate();
		String[] names = new String[sizes.size()];

		for (int i = 0; i < sizes.size(); i++) {
			names[i] = ((DataTable) sizes.get(i)).name;
		}

		return names;
	}

	/**
	 * Returns the first matching position, or -1 if no table has that name. A null name throws
	 * NullPointerException because equals is called on it.
	 */
	public static int indexOf(String name) {
		populate();
		for (int i = 0; i < sizes.size(); i++) {
			if (name.equals(((DataTable) sizes.get(i)).name)) {
				return i;
			}
		}

		return -1;
	}

	/**
	 * Returns the matching table's rateX field. -1 signals an unknown name, and every rateX value
	 * set in populate is positive, so the two never overlap.
	 */
	public static double getWidth(String name) {
		populate();
		for (int i = 0; i < sizes.size(); i++) {
			if (name.equals(((DataTable) sizes.get(i)).name)) {
				return ((DataTable) sizes.get(i)).rateX;
			}
		}

		return -1;
	}

	/**
	 * Same scan as getWidth, but reads rateY. -1 again means the name was not found.
	 */
	public static double getHeight(String name) {
		populate();
		for (int i = 0; i < sizes.size(); i++) {
			if (name.equals(((DataTable) sizes.get(i)).name)) {
				return ((DataTable) sizes.get(i)).rateY;
			}
		}

		return -1;
	}

	/**
	 * Decodes two items from chosen and returns the larger width. Example: chosen = 0x00100210
	 * gives high byte 0 and nibble5 1 for the left item, byte1 2 and nibble1 1 for the right one.
	 * The result is the larger of the widths of the items found by findItem(1, 0) and findItem(1,
	 * 2).
	 */
	public static double getPixelWidth(String name, int chosen) {
		populate();
		for (int i = 0; i < sizes.size(); i++) {
			if (name.equals(((DataTable) sizes.get(i)).name)) {
				ChoiceItem left =
					((DataTable) sizes.get(i)).findItem(
						getNibble5(chosen),
						getHighByte(chosen));
				ChoiceItem right =
					((DataTable) sizes.get(i)).findItem(
						getNibble1(chosen),
						getByte1(chosen));
				// With no left item the answer is 0, even if the right fields would match an item.
				// The right item counts only as an addition to the left.
				if (left == null) {
					return 0;
				} else if (right == null) {
					return left.width;
				} else {
					return Math.max(left.width, right.width);
				}
			}
		}
		// -1.0 means the table name is unknown, while 0 means the table exists but the left
		// selection matched nothing.
		return -1.0;
	}

	/**
	 * Mirrors getPixelWidth field for field, taking the larger height instead of the larger width.
	 * It uses the same 0 and -1.0 results for a missing left item and an unknown name.
	 */
	public static double getPixelHeight(String name, int chosen) {
		populate();
		for (int i = 0; i < sizes.size(); i++) {
			if (name.equals(((DataTable) sizes.get(i)).name)) {
				ChoiceItem left =
					((DataTable) sizes.get(i)).findItem(
						getNibble5(chosen),
						getHighByte(chosen));
				ChoiceItem right =
					((DataTable) sizes.get(i)).findItem(
						getNibble1(chosen),
						getByte1(chosen));
				if (left == null) {
					return 0;
				} else if (right == null) {
					return left.height;
				} else {
					return Math.max(left.height, right.height);
				}
			}
		}
		return -1.0;
	}

	/**
	 * Delegates to the matching entry's getItemNames. Returns null, not an empty array, when no
	 * table has this name.
	 */
	public static String[] getTileNames(String name) {
		populate();
		for (int i = 0; i < sizes.size(); i++) {
			if (name.equals(((DataTable) sizes.get(i)).name)) {
				return sizes.get(i).getItemNames();
			}
		}
		return null;
	}

	/**
	 * Looks up the row stored by addRow for itemName in the matching table. Returns null when the
	 * table name is unknown.
	 */
	public static String[] getTileNamesFor(String name, String itemName) {
		populate();
		for (int i = 0; i < sizes.size(); i++) {
			if (name.equals(((DataTable) sizes.get(i)).name)) {
				return sizes.get(i).findRow(itemName);
			}
		}
		return null;
	}
	/**
	 * Returns the matching table's getFieldNames result, or null for an unknown table name.
	 */
	public static String[] getVariantNames(String name) {
		populate();
		for (int i = 0; i < sizes.size(); i++) {
			if (name.equals(((DataTable) sizes.get(i)).name)) {
				return sizes.get(i).getFieldNames();
			}
		}
		return null;
	}

	/**
	 * Returns the matching table's item for itemName. withAlphaBits and withByteBits treat a null
	 * result here as "no item".
	 */
	public static ChoiceItem getTile(String name, String itemName) {
		populate();
		for (int i = 0; i < sizes.size(); i++) {
			if (name.equals(((DataTable) sizes.get(i)).name)) {
				return sizes.get(i).getItem(itemName);
			}
		}
		return null;
	}

	/**
	 * Returns the matching table's getCodeByName result, or -1 for an unknown table. withNibble4
	 * and withNibble0 treat -1 as "missing".
	 */
	public static int getTileIndex(String name, String itemName) {
		populate();
		for (int i = 0; i < sizes.size(); i++) {
			if (name.equals(((DataTable) sizes.get(i)).name)) {
				return (sizes.get(i).getCodeByName(itemName));
			}
		}
		return -1;
	}

	/**
	 * The masked value is shifted arithmetically, so a top byte of 0x80 to 0xFF comes back
	 * negative. For example, the 0xFF marker written by withAlphaBits reads as -1, not 255.
	 */
	public static int getHighByte(int bits) {
		return (bits & 0xFF000000) >> 24;
	}

	/**
	 * Bits 20-23 hold the type of the first item, as written by withAlphaBits.
	 */
	public static int getNibble5(int bits) {
		return (bits & 0x00F00000) >> 20;
	}

	/**
	 * Bits 16-19 hold the index written by withNibble4 and read by getAssetIndex.
	 */
	public static int getNibble4(int bits) {
		return (bits & 0x000F0000) >> 16;
	}

	/**
	 * Bits 8-15 hold the code of the second item, as written by withByteBits. Because of the mask,
	 * the result is always in the range 0-255.
	 */
	public static int getByte1(int bits) {
		return (bits & 0x0000FF00) >> 8;
	}

	/**
	 * Bits 4-7 hold the type of the second item, as written by withByteBits.
	 */
	public static int getNibble1(int bits) {
		return (bits & 0x000000F0) >> 4;
	}

	/**
	 * Bits 0-3 hold the index written by withNibble0 and read by getAssetIndex.
	 */
	public static int getNibble0(int bits) {
		return (bits & 0x0000000F);
	}

	/**
	 * Uses only the first-item fields, bits 20-31, and asks the matching table for that item's
	 * position with indexOfItem. Returns -1 for an unknown table name.
	 */
	public static int getTileIdFromBits(String name, int bits) {
		populate();
		for (int i = 0; i < sizes.size(); i++) {
			if (name.equals(((DataTable) sizes.get(i)).name)) {
				int nibble5 = getNibble5(bits);
				int byte0 = getHighByte(bits);
				return sizes.get(i).indexOfItem(nibble5, byte0);
			}
		}
		return -1;
	}
	/**
	 * Uses only the second-item fields, bits 4-15, together with itemName, and passes them to
	 * indexOfNamedItem.
	 */
	public static int getTileStatus(String name, String itemName, int bits) {
		populate();
		for (int i = 0; i < sizes.size(); i++) {
			if (name.equals(((DataTable) sizes.get(i)).name)) {
				return sizes.get(i).indexOfNamedItem(itemName, getNibble1(bits), getByte1(bits));
			}
		}
		return -1;
	}
	/**
	 * The first item's type decides which 4-bit index to use. Example: bits 0x00130005 has nibble5
	 * 1, so indexOfCode(3) is used. With nibble5 6, as in 0x00630005, indexOfCode(5) would be used
	 * instead.
	 */
	public static int getAssetIndex(String name, int bits) {
		populate();
		for (int i = 0; i < sizes.size(); i++) {
			if (name.equals(((DataTable) sizes.get(i)).name)) {
				if (getNibble5(bits) == 1) {
					return (sizes.get(i).indexOfCode(getNibble4(bits)));
				} else {
					return (sizes.get(i).indexOfCode(getNibble0(bits)));
				}
			}
		}
		return -1;
	}

	/**
	 * Writes the first-item fields for itemName into bits 20-31 and keeps every lower bit
	 * unchanged. It does not call populate itself; getTile does that.
	 */
	public static int withAlphaBits(String tankName, String itemName, int bits) {
		ChoiceItem chosen = getTile(tankName, itemName);
		// Clears the old code and type first, so the OR below cannot merge them with a previous
		// selection.
		bits &= 0x000FFFFF;
		if (chosen == null) {
			// An unknown item is stored as code 0xFF with type 0. getHighByte then reads it back
			// as -1.
			bits |= 0xFF000000;
		} else {
			// Example: code 2 and type 6 give 0x02600000. A type above 15 would spill into the
			// code byte, and code bits beyond the eighth are shifted out of the int.
			bits |= ((chosen.code << 24 | chosen.type << 20));
		}
		return bits;
	}

	/**
	 * Writes the second-item fields into bits 4-15. The mask keeps bits 16-31 and bits 0-3, so the
	 * first item and both indices survive.
	 */
	public static int withByteBits(String tankName, String itemName, int bits) {
		ChoiceItem chosen = getTile(tankName, itemName);
		bits &= 0xFFFF000F;
		if (chosen == null) {
			// An unknown item gives byte1 0xFF and nibble1 0. Because of the mask, getByte1 reads
			// this back as 255.
			bits |= 0x0000FF00;
		} else {
			// Example: code 2 and type 1 give 0x0210. A code above 255 would overwrite bits 16 and
			// higher.
			bits |= (chosen.code << 8 | chosen.type << 4);
		}
		return bits;
	}
	
	/**
	 * Stores the item's index from getTileIndex in bits 16-19. Both a missing item and an unknown
	 * table give -1, which is stored as 0xF, so real indices must stay within 0-14 to remain
	 * distinct and not spill into nibble5.
	 */
	public static int withNibble4(String tankName, String itemName, int bits) {
		int code = getTileIndex(tankName, itemName);
		bits &= 0xFFF0FFFF;
		if (code == -1) {
			bits |= 0x000F0000;
		} else {
			bits |= code << 16;
		}
		return bits;
	}
	/**
	 * Same as withNibble4, but for bits 0-3: -1 becomes 0xF, and an index above 15 would overwrite
	 * nibble1.
	 */
	public static int withNibble0(String tankName, String itemName, int bits) {
		int code = getTileIndex(tankName, itemName);
		bits &= 0xFFFFFFF0;
		if (code == -1) {
			bits |= 0x0000000F;
		} else {
			bits |= code;
		}
		return bits;
	}
}
