/*
 * Keeps a hand-entered camera profile in four plain double fields that the DataRecord accessors
 * read and write directly, with no checks or unit conversion.
 */
import java.text.DecimalFormat;

/**
 * A camera profile typed by hand: its sensor width and height (mm) and its image width and height (pixels).
 */
public class SimpleItem extends DataRecord {
	public static final String SIMPLE_LABEL = "Custom";

	/**
	 * Each starts at 0.0 until its setter runs; nothing here rejects zero or negative sizes.
	 */
	private double sensorWidth, sensorHeight, imageWidth, imageHeight;

	public SimpleItem(String label, String name, DecimalFormat format) {
		super(label, name, format);
		// This constructor gives both code and note the fixed SIMPLE_LABEL, whatever label and
		// name are passed.
		setCode(SIMPLE_LABEL);
		setNote(SIMPLE_LABEL);
	}

	@Override
	protected double getSensorWidth() {
		return sensorWidth;
	}

	@Override
	protected void setSensorWidth(double value) {
		sensorWidth = value;
	}

	@Override
	protected double getSensorHeight() {
		return sensorHeight;
	}

	@Override
	protected void setSensorHeight(double value) {
		sensorHeight = value;
	}

	@Override
	protected double getImageWidth() {
		return imageWidth;
	}

	@Override
	protected void setImageWidth(double value) {
		imageWidth = value;
	}

	@Override
	protected double getImageHeight() {
		return imageHeight;
	}

	@Override
	protected void setImageHeight(double value) {
		imageHeight = value;
	}
}
