class DataTable {
	String name;
	double rateX, rateY;

	DataTable(String name, double rateX, double rateY, int[] fields, ChoiceItem... items) {
	}

	void addRow(String[] row) {
	}

	ChoiceItem findItem(int type, int code) {
		return null;
	}

	String[] findRow(String name) {
		return null;
	}

	int getCodeByName(String name) {
		return -1;
	}

	String[] getFieldNames() {
		return null;
	}

	ChoiceItem getItem(String name) {
		return null;
	}

	String[] getItemNames() {
		return null;
	}

	int indexOfCode(int code) {
		return -1;
	}

	int indexOfItem(int type, int code) {
		return -1;
	}

	int indexOfNamedItem(String name, int type, int code) {
		return -1;
	}
}
