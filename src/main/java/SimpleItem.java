import java.text.DecimalFormat;

/**
 * A camera profile typed by hand. Its four numbers go by DataRecord's names: minimum is the sensor width and
 * maximum the sensor height (mm), step the image width and scale the image height (pixels).
 */
public class SimpleItem extends DataRecord {
	public static final String SIMPLE_LABEL = "Custom";

	private double minimum, maximum, step, scale;

	public SimpleItem(String label, String name, DecimalFormat format) {
		super(label, name, format);
		setCode(SIMPLE_LABEL);
		setNote(SIMPLE_LABEL);
	}

	@Override
	protected double getMinimum() {
		return minimum;
	}

	@Override
	protected void setMinimum(double value) {
		minimum = value;
	}

	@Override
	protected double getMaximum() {
		return maximum;
	}

	@Override
	protected void setMaximum(double value) {
		maximum = value;
	}

	@Override
	protected double getStep() {
		return step;
	}

	@Override
	protected void setStep(double value) {
		step = value;
	}

	@Override
	protected double getScale() {
		return scale;
	}

	@Override
	protected void setScale(double value) {
		scale = value;
	}
}
