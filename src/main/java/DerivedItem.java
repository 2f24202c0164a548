import java.text.DecimalFormat;

public class DerivedItem extends DataRecord {
	public static final String DERIVED_LABEL = "";

	public DerivedItem(String label, String name, DecimalFormat format) {
		super(label, name, format);
	}

	public DerivedItem(String label, String name, DerivedItem data, DecimalFormat format) {
		super(label, name, data, format);
	}

	int getIndex() {
		return 0;
	}

	void setValue(int value) {
	}
}
