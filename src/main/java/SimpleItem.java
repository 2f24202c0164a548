import java.text.DecimalFormat;

public class SimpleItem extends DataRecord {
	public static final String SIMPLE_LABEL = "";

	public SimpleItem(String label, String name, DecimalFormat format) {
		super(label, name, format);
	}
}
