/*
 * Reads and writes Properties as XML files and fetches typed values through a two-level lookup: a
 * key in the overrides set wins over the same key in the defaults set, and a caller-supplied
 * default covers a key found in neither. Numbers pass through a caller-supplied DecimalFormat both
 * ways. Tables live under one key as tab-separated text, written by storeTable and read back by
 * loadTable. Failures are printed or traced, never thrown to the caller.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.InvalidPropertiesFormatException;
import java.util.Properties;

public class PropertyUtil {
	private static final char[] KEY = { 75, 107, 70, 85, 14 };

	private static final String[] strings = {
		decipher(""), decipher(""), decipher(""), decipher(""), decipher("")
	};

	// Undoes the XOR mask applied to the constant strings.
	private static String decipher(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) (chars[i] ^ KEY[i % 5]);
		}
		return new String(chars).intern();
	}

	public static void loadProperties(Properties properties, String path) {
    	File file = new File(path);
    	// A missing file is created first so the stream can open; if creation fails, opening fails
    	// too and the method returns without loading.
    	if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}

    	FileInputStream fis = null;
		try {
			fis = new FileInputStream(path);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		if (fis == null) {
			return;
		}

		try {
			// On malformed XML only a message is printed, so the caller gets no signal that
			// loading failed.
			properties.loadFromXML(fis);
		} catch (InvalidPropertiesFormatException e) {
			System.out.println(strings[1]);
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			fis.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
    }

    public static void storeProperties(Properties properties, String path) {
    	File file = new File(path);
    	if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
    	FileOutputStream fos = null;
		try {
			// Opening the stream truncates an existing file, so a failure in storeToXML below can
			// leave it empty or partly written.
			fos = new FileOutputStream(path);
		} catch (FileNotFoundException e) {
			System.out.println(strings[0]);
		}

		if (fos == null) {
			return;
		}

		try {
			// Passing null writes no comment into the XML.
			properties.storeToXML(fos, null);
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			fos.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
    }

	public static int getIntProperty(Properties defaults, Properties overrides, String key, int defaultValue, DecimalFormat format) {
		String value = null;

		if (defaults != null) {
			value = defaults.getProperty(key);
		}

		String override = null;

		if (overrides != null) {
			override = overrides.getProperty(key);
		}

		// With 5 in defaults and 7 in overrides, 7 is parsed; with only defaults holding 5, 5 is
		// used.
		if (override != null) {
			value = override;
		}

		if (value == null) {
			return defaultValue;
		}

		int result = defaultValue;
		try {
			// DecimalFormat parses from the start of the text and may ignore trailing characters,
			// so "12x" gives 12; text with no leading number throws ParseException and
			// defaultValue is returned.
			result = format.parse(value).intValue();
		} catch (ParseException e) {
			System.out.println(strings[3]);
			e.printStackTrace();
		}

		return result;
	}

	public static double getDoubleProperty(Properties defaults, Properties overrides, String key, double defaultValue, DecimalFormat format) {
		String value = null;

		if (defaults != null) {
			value = defaults.getProperty(key);
		}

		String override = null;

		if (overrides != null) {
			override = overrides.getProperty(key);
		}

		if (override != null) {
			value = override;
		}

		if (value == null) {
			return defaultValue;
		}

		double result = defaultValue;
		try {
			// A stored 2.5 keeps its fraction here, whereas getIntProperty would turn it into 2
			// through intValue.
			result = format.parse(value).doubleValue();
		} catch (ParseException e) {
			System.out.println(strings[2]);
			e.printStackTrace();
		}

		return result;
	}

	public static String getStringProperty(Properties defaults, Properties overrides, String key) {
		String value = null;

		if (defaults != null) {
			value = defaults.getProperty(key);
		}

		String override = null;

		if (overrides == null) {
			override = null;
		} else {
			override = overrides.getProperty(key);
		}

		if (override != null) {
			value = override;
		}

		// Null when neither set holds the key; unlike the numeric getters, no default is applied.
		return value;
	}

	public static void loadTable(Properties defaults, Properties overrides, String key, ArrayList<String[]> rows, int columns) {
		// Cleared first, so the list ends up empty when the key is absent from both sets.
		rows.clear();

		String value = null;

		if (defaults != null) {
			value = defaults.getProperty(key);
		}

		String override = null;

		if (overrides != null) {
			override = overrides.getProperty(key);
		}

		if (override != null) {
			value = override;
		}

		if (value == null) {
			return;
		}

		String[] lines = value.split(strings[4]);
		String[] cells = new String[columns - 1];
		for (int i = 0; i < lines.length; i++) {
			// String.split drops trailing empty strings, so a line "a\tb\t" yields two cells; this
			// matters because storeTable ends every cell with a tab.
			cells = lines[i].split("	");

			// reading stops at the first row with a different column count
			if (!(cells.length == columns)) {
				// Later rows are dropped even if they would match: with columns 2, lines of 2, 1
				// and 2 cells keep only the first row.
				break;
			}

			rows.add(cells);
		}

		// The collected rows are handed to ByteArrayUtil.sortByFirstColumn, also when reading
		// stopped early.
		ByteArrayUtil.sortByFirstColumn(rows);
	}

	public static void setIntProperty(Properties properties, String key, int value, DecimalFormat format) {
		// Reading this back with getIntProperty needs a format that parses what this one produces.
		properties.setProperty(key, format.format(value));
	}

	public static void setDoubleProperty(Properties properties, String key, double value, DecimalFormat format) {
		properties.setProperty(key, format.format(value));
	}

	public static void setStringProperty(Properties properties, String key, String value) {
		properties.setProperty(key, value);
	}

	public static void storeTable(Properties properties, String key, ArrayList<String[]> rows) {
		String value = "";

		for (int i = 0; i < rows.size(); i++) {
			for (int j = 0; j < rows.get(i).length; j++) {
				// Every cell is followed by a tab and each row gets one extra tab, so rows {a,b}
				// and {c,d} become "a\tb\t\tc\td\t\t"; an empty list stores an empty value.
				value = (new StringBuilder(String.valueOf(value))).append(rows.get(i)[j]).append("	").toString();
			}

			value = (new StringBuilder(String.valueOf(value))).append("	").toString();
		}

		properties.setProperty(key, value);
	}
}
