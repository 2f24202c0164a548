import java.text.DecimalFormat;

/**
 * A camera profile taken from the camera table (PaperSizes): its note names the camera, its value holds the
 * quality bits (first and second image, their qualities); sensor and image sizes are looked up, not stored.
 */
public class DerivedItem extends DataRecord {
	public static final String DERIVED_LABEL = "Camera";

	private int value;
	private boolean fixedMode;

	public DerivedItem(String label, String name, DecimalFormat format) {
		super(label, name, format);
	}

	public DerivedItem(String label, String name, DerivedItem data, DecimalFormat format) {
		super(label, name, data, format);
		this.value = data.value;
		this.fixedMode = data.fixedMode;
	}

	int getIndex() {
		return value;
	}

	void setValue(int value) {
		this.value = value;
	}

	@Override
	protected String getSource() {
		return getNote();
	}

	@Override
	protected boolean isFixedMode() {
		return fixedMode;
	}

	@Override
	protected void setFixedMode(boolean value) {
		fixedMode = value;
	}

	/** The JPEG quality (of the first image when that is a JPEG, else of the second), for the long generated name. */
	@Override
	protected String getOptionalCode() {
		String[] names = PaperSizes.getVariantNames(getSource());
		int index = PaperSizes.getAssetIndex(getSource(), value);
		return index < 0 ? "" : names[index];
	}

	@Override
	protected double getSensorWidth() {
		return PaperSizes.getWidth(getSource());
	}

	@Override
	protected double getSensorHeight() {
		return PaperSizes.getHeight(getSource());
	}

	@Override
	protected double getImageWidth() {
		return PaperSizes.getPixelWidth(getSource(), value);
	}

	@Override
	protected double getImageHeight() {
		return PaperSizes.getPixelHeight(getSource(), value);
	}
}
