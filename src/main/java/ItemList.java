import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JTextField;

public class ItemList {
	static final int TYPE_NEW = 0, TYPE_EDIT = 1;
	int mode;
	DataRecord current, selected;
	ArrayList<DataRecord> entries;
	DecimalFormat format;
	JComboBox<String> sourceCombo, firstCombo, secondCombo, thirdCombo;
	JTextField nameField, firstTextField, secondTextField;

	public ItemList(DecimalFormat format) {
		this.format = format;
	}

	void showDialog() {
	}

	int size() {
		return 0;
	}

	String uniqueName(String name) {
		return name;
	}

	void refreshControls(EntryList entryList) {
	}

	void removeSelected() {
	}

	void commitA() {
	}

	void commitB() {
	}

	void commitC() {
	}

	void commitD() {
	}

	void commitEdit() {
	}

	void commitName() {
	}

	static JTextField getFirstTextField(ItemList list) {
		return list.firstTextField;
	}

	static JTextField getSecondTextField(ItemList list) {
		return list.secondTextField;
	}
}
