import java.util.ArrayList;
import java.util.Arrays;

/**
 * One camera of the camera table: sensor size in mm, the quality codes it offers, its image sizes, and rows
 * that name a first image followed by the second images it may be paired with.
 */
class DataTable {
	String name;
	double rateX, rateY;
	final int[] fields;
	final ChoiceItem[] items;
	final ArrayList<String[]> rows = new ArrayList<String[]>();

	DataTable(String name, double rateX, double rateY, int[] fields, ChoiceItem... items) {
		this.name = name;
		this.rateX = rateX;
		this.rateY = rateY;
		this.fields = fields;
		this.items = items;
	}

	void addRow(String[] row) {
		rows.add(row);
	}

	static String fieldName(int code) {
		return code == 3 ? "fine" : "normal";
	}

	ChoiceItem findItem(int type, int code) {
		for (ChoiceItem item : items) {
			if (item.type == type && item.code == code) {
				return item;
			}
		}
		return null;
	}

	/** The second images that may go with the first image {@code name}, or null when no row starts with it. */
	String[] findRow(String name) {
		for (String[] row : rows) {
			if (row[0].equals(name)) {
				return Arrays.copyOfRange(row, 1, row.length);
			}
		}
		return null;
	}

	int getCodeByName(String name) {
		for (int code : fields) {
			if (fieldName(code).equals(name)) {
				return code;
			}
		}
		return -1;
	}

	String[] getFieldNames() {
		String[] names = new String[fields.length];
		for (int i = 0; i < fields.length; i++) {
			names[i] = fieldName(fields[i]);
		}
		return names;
	}

	ChoiceItem getItem(String name) {
		for (ChoiceItem item : items) {
			if (item.name.equals(name)) {
				return item;
			}
		}
		return null;
	}

	/** The first images: the head of each row. */
	String[] getItemNames() {
		String[] names = new String[rows.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = rows.get(i)[0];
		}
		return names;
	}

	int indexOfCode(int code) {
		for (int i = 0; i < fields.length; i++) {
			if (fields[i] == code) {
				return i;
			}
		}
		return -1;
	}

	/** The row whose first image is the item of this type and code. */
	int indexOfItem(int type, int code) {
		ChoiceItem item = findItem(type, code);
		if (item == null) {
			return -1;
		}
		return Arrays.asList(getItemNames()).indexOf(item.name);
	}

	/** Where the item of this type and code stands among the second images of the first image {@code name}. */
	int indexOfNamedItem(String name, int type, int code) {
		String[] row = findRow(name);
		ChoiceItem item = findItem(type, code);
		if (row == null || item == null) {
			return -1;
		}
		return Arrays.asList(row).indexOf(item.name);
	}
}
