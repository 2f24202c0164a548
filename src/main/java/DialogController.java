/*
 * Keeps three copies of the rail values: the stored ones that getValue writes into the record, the
 * run ones that getTopSpeed, getRampTime and clamp use, and a snapshot showDialog takes on
 * opening. load checks a record, parses it into the stored values and pushes each into the run
 * values; dialog edits are parsed through take on focus loss or Enter, stored and pushed the same
 * way, and applied refreshes the read-only summary. Package-level static accessors read and set
 * the stored and snapshot values from outside. A test move runs on its own thread, and stopTask
 * interrupts and joins it before ending the move with checkZero.
 */
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.text.DecimalFormat;
import java.text.ParseException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

/**
 * The rail kind with six values, a mode and a flag. Its record is
 * {name, "dialog", start, end, level, scale, offset, factor, mode, flag}:
 * moves end inside the travel from start to end; the top speed is
 * scale * level / 10 * mode / 10 (mode 1 or 10, level 1..10, forced to 10 by
 * the flag); factor is the ramp time; offset is where the rail is when loaded.
 * The dialog edits the stored values; each one is applied to the motion at
 * once (show..., setRunLevel, setRunMode), and the values the dialog opened with
 * (saved...) are put back by the revert button or by closing the window.
 */
public class DialogController extends OutputPort {
	/**
	 * Written by getValue as the record's second field, the same kind AppState gives its default
	 * ten-field record.
	 */
	static final String KIND = "dialog";

	JTextField startField, endField, levelField, scaleField, offsetField, factorField, summaryField;
	JRadioButton modeRadio, flagRadio;
	/**
	 * Stored values, the ones getValue saves; their defaults equal the dialog-kind record AppState
	 * adds when none is stored.
	 */
	private double startValue, endValue = 100, scaleValue = 10, offsetValue, factorValue = 0.5;
	private int level = 5, mode = 1;
	private boolean flag;
	/**
	 * Snapshot taken by showDialog each time it builds a new dialog, read back through the saved
	 * accessors.
	 */
	private double savedStart, savedEnd, savedScale, savedOffset, savedFactor;
	private int savedLevel, savedMode;
	private boolean savedFlag;
	// the values the motion runs with
	private double runStart = startValue, runEnd = endValue, runScale = scaleValue, runOffset, runFactor = factorValue;
	private int runLevel = level, runMode = mode;
	private JDialog dialog;
	private Thread testMove;

	public DialogController(DecimalFormat formatter) {
		super(formatter);
	}

	/**
	 * Uses the run values: scale 10, level 5, mode 1 gives 10*5/10*1/10 = 0.5, while mode 10 gives
	 * 5.
	 */
	double getTopSpeed() {
		return runScale * runLevel / 10.0 * runMode / 10.0;
	}

	double getRampTime() {
		return runFactor;
	}

	/**
	 * Keeps target inside the travel whichever end is larger: with start 100 and end 0, 120
	 * becomes 100 and -5 becomes 0.
	 */
	double clamp(double target) {
		return Math.max(Math.min(runStart, runEnd), Math.min(Math.max(runStart, runEnd), target));
	}

	String[] load(String[] record) {
		// Only records of exactly ten fields fit this kind; null reports a record that does not.
		if (record.length != 10) {
			return null;
		}
		try {
			// Start, end and offset take any number; Double.MIN_VALUE as minimum lets scale and
			// ramp take only positive values; level and mode must lie in 1..10 and lose any
			// fraction, so 5.9 gives 5; any nonzero flag counts as set.
			startValue = number(record[2], Double.NEGATIVE_INFINITY);
			endValue = number(record[3], Double.NEGATIVE_INFINITY);
			level = (int) number(record[4], 1, 10);
			scaleValue = number(record[5], Double.MIN_VALUE);
			offsetValue = number(record[6], Double.NEGATIVE_INFINITY);
			factorValue = number(record[7], Double.MIN_VALUE);
			mode = (int) number(record[8], 1, 10);
			flag = number(record[9], Double.NEGATIVE_INFINITY) != 0;
		} catch (ParseException e) {
			return null;
		}
		// Of the range 1..10 only the two speeds 1 and 10 are accepted as modes.
		if (mode != 1 && mode != 10) {
			return null;
		}
		// The record is kept only after every check has passed; with the flag set the motion runs
		// at level 10 while the stored level stays as read.
		this.record = record;
		showStartValue(startValue);
		showEndValue(endValue);
		showScaleValue(scaleValue);
		showFactorValue(factorValue);
		showOffsetValue(offsetValue);
		setRunLevel(flag ? 10 : level);
		setRunMode(mode);
		// Returns the record rebuilt from the parsed values in the formatter's notation, not the
		// array passed in.
		return getValue();
	}

	private double number(String text, double min) throws ParseException {
		return number(text, min, Double.POSITIVE_INFINITY);
	}

	// a number from min to max, or ParseException
	private double number(String text, double min, double max) throws ParseException {
		// DecimalFormat.parse reads from the start of the text and may stop before its end, so
		// characters after a leading number are ignored; text that does not start with a number
		// throws.
		double v = formatter.parse(text).doubleValue();
		if (v < min || v > max) {
			throw new ParseException(text, 0);
		}
		return v;
	}

	// the field's value, or the old one put back when it does not parse or is out of range
	private double take(JTextField field, double old, double min, double max) {
		double v = old;
		try {
			v = number(field.getText(), min, max);
		} catch (ParseException e) {
			// the old value stays
		}
		// Writing back shows the new value in normal form, or puts the old one in place of
		// rejected text: typing 12 in the level field with old value 5 shows 5 again.
		field.setText(formatter.format(v));
		return v;
	}

	void showDialog() {
		// An open dialog is only raised, so the snapshot keeps the values from when it was first
		// opened.
		if (dialog != null && dialog.isDisplayable()) {
			dialog.toFront();
			return;
		}
		// The snapshot is taken before any field exists, so it holds the values as they stood when
		// the dialog opened.
		savedStart = startValue;
		savedEnd = endValue;
		savedLevel = level;
		savedScale = scaleValue;
		savedOffset = offsetValue;
		savedFactor = factorValue;
		savedMode = mode;
		savedFlag = flag;
		dialog = new JDialog(AppState.simulationFrame, "Rail parameters", false);
		// Closing does nothing by itself; the window listener added next decides what happens.
		dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		dialog.addWindowListener(new OgWindowClosingRestoreHandler(this, dialog));
		CellConstraints cc = new CellConstraints();
		// Content sits on even rows 2 to 18 with 3dlu gaps between; text fields use rows 2 to 12
		// and 16, the two radio buttons row 14 and the buttons row 18, spanning both columns.
		JPanel panel = new JPanel(new FormLayout("3dlu, pref, 3dlu, pref:grow, 3dlu",
				"3dlu, pref, 3dlu, pref, 3dlu, pref, 3dlu, pref, 3dlu, pref, 3dlu, pref, 3dlu, pref, 3dlu, pref, 3dlu, pref, 3dlu"));
		startField = addField(panel, 2, "Start", startValue);
		startField.addFocusListener(new StartFocusHandler(this));
		startField.addActionListener(new FirstActionListener(this));
		endField = addField(panel, 4, "End", endValue);
		endField.addFocusListener(new EndFocusHandler(this));
		endField.addActionListener(new SecondActionListener(this));
		levelField = addField(panel, 6, "Level", level);
		levelField.addFocusListener(new LevelFocusHandler(this));
		levelField.addActionListener(new ActionForwarder(this));
		scaleField = addField(panel, 8, "Scale", scaleValue);
		scaleField.addFocusListener(new FocusLostRefreshHandler(this));
		offsetField = addField(panel, 10, "Offset", offsetValue);
		offsetField.addFocusListener(new FocusLostRefreshHandler(this));
		factorField = addField(panel, 12, "Ramp", factorValue);
		factorField.addFocusListener(new FocusLostRefreshHandler(this));
		modeRadio = new JRadioButton("Fast", mode == 10);
		modeRadio.addActionListener(new ModeListener(this));
		panel.add(modeRadio, cc.xy(2, 14));
		flagRadio = new JRadioButton("Full level", flag);
		flagRadio.addActionListener(new OptionToggleListener(this));
		panel.add(flagRadio, cc.xy(4, 14));
		// Built through addField for its label and position, then given the summary text and made
		// read-only; from here on applied keeps it current.
		summaryField = addField(panel, 16, "Summary", 0);
		summaryField.setText(getSummary(this));
		summaryField.setEditable(false);
		JPanel buttons = new JPanel(new FormLayout("pref, 3dlu, pref, 3dlu, pref, 3dlu, pref", "pref"));
		JButton testButton = new JButton("Test");
		testButton.addActionListener(new TaskActionListener(this));
		buttons.add(testButton, cc.xy(1, 1));
		JButton stopButton = new JButton("Stop");
		stopButton.addActionListener(new SecondaryActionListener(this));
		buttons.add(stopButton, cc.xy(3, 1));
		JButton revertButton = new JButton("Revert");
		revertButton.addActionListener(new RecalculateListener(this));
		buttons.add(revertButton, cc.xy(5, 1));
		JButton okButton = new JButton("OK");
		okButton.addActionListener(new DialogConfirmListener(this, dialog));
		okButton.addFocusListener(new FocusLostRefresher(this));
		buttons.add(okButton, cc.xy(7, 1));
		panel.add(buttons, cc.xyw(2, 18, 3));
		dialog.setContentPane(panel);
		dialog.pack();
		dialog.setLocationRelativeTo(AppState.simulationFrame);
		dialog.setVisible(true);
	}

	private JTextField addField(JPanel panel, int row, String label, double v) {
		CellConstraints cc = new CellConstraints();
		// The initial text uses the same formatter that take parses with, so an untouched field
		// parses back to the same value.
		JTextField field = new JTextField(formatter.format(v), 8);
		panel.add(new JLabel(label), cc.xy(2, row));
		panel.add(field, cc.xy(4, row));
		return field;
	}

	String[] getValue() {
		// Built from the stored values, not the run ones, with the name taken from the loaded
		// record, so a successful load must come first; the flag is written as 1 or 0.
		return new String[] { record[0], KIND, formatter.format(startValue), formatter.format(endValue), formatter.format(level),
				formatter.format(scaleValue), formatter.format(offsetValue), formatter.format(factorValue), formatter.format(mode),
				flag ? "1" : "0" };
	}

	// keeps the values in the rail record
	void setValue(String[] values) {
		// Copies into the loaded record in place; an array longer than the record makes arraycopy
		// throw, and a shorter one leaves the remaining fields as they were.
		System.arraycopy(values, 0, record, 0, values.length);
	}

	/**
	 * Static accessors give other classes of the package read access to the stored values.
	 */
	static double getStartValue(DialogController c) { return c.startValue; }
	static double getEndValue(DialogController c) { return c.endValue; }
	static int getLevel(DialogController c) { return c.level; }
	static double getScaleValue(DialogController c) { return c.scaleValue; }
	static double getOffsetValue(DialogController c) { return c.offsetValue; }
	static double getFactorValue(DialogController c) { return c.factorValue; }
	static int getMode(DialogController c) { return c.mode; }
	static boolean isFlag(DialogController c) { return c.flag; }

	// the top speed and the travel of the stored values
	static String getSummary(DialogController c) {
		// Uses the stored values, so it can differ from getTopSpeed until they are pushed to the
		// motion: scale 10, level 3 with the flag set gives 10*10/10*1/10 = 1, and start 0, end
		// 100 gives travel 100.
		double speed = c.scaleValue * (c.flag ? 10 : c.level) / 10.0 * c.mode / 10.0;
		return "speed " + c.formatter.format(speed) + ", travel " + c.formatter.format(Math.abs(c.endValue - c.startValue));
	}

	static double savedStartValue(DialogController c) { return c.savedStart; }
	static double savedEndValue(DialogController c) { return c.savedEnd; }
	static int savedLevel(DialogController c) { return c.savedLevel; }
	static double savedScaleValue(DialogController c) { return c.savedScale; }
	static double savedOffsetValue(DialogController c) { return c.savedOffset; }
	static double savedFactorValue(DialogController c) { return c.savedFactor; }
	static int savedMode(DialogController c) { return c.savedMode; }
	static boolean savedFlag(DialogController c) { return c.savedFlag; }
	/**
	 * These change only the stored value; the motion and the summary follow only when a matching
	 * show or setRun call is made.
	 */
	static void storeStartValue(DialogController c, double v) { c.startValue = v; }
	static void storeEndValue(DialogController c, double v) { c.endValue = v; }
	static void storeLevel(DialogController c, int v) { c.level = v; }
	static void storeScaleValue(DialogController c, double v) { c.scaleValue = v; }
	static void storeOffsetValue(DialogController c, double v) { c.offsetValue = v; }
	static void storeFactorValue(DialogController c, double v) { c.factorValue = v; }
	static void storeMode(DialogController c, int v) { c.mode = v; }
	static void storeFlag(DialogController c, boolean v) { c.flag = v; }

	// the level the motion runs with
	int getRunLevel() {
		return runLevel;
	}

	/**
	 * No range check here; load and commitLevel only pass levels from 1 to 10.
	 */
	void setRunLevel(int level) {
		runLevel = level;
		applied();
	}

	void setRunMode(int mode) {
		runMode = mode;
		applied();
	}

	void showStartValue(double v) {
		runStart = v;
		applied();
	}

	void showEndValue(double v) {
		runEnd = v;
		applied();
	}

	void showScaleValue(double v) {
		runScale = v;
		applied();
	}

	// the position reported moves with the offset
	void showOffsetValue(double v) {
		// Uses the old runOffset before replacing it: a reported 50 with offset 2 changed to 5
		// becomes 53.
		setCurrentValue(getCurrentValue() + v - runOffset);
		runOffset = v;
		applied();
	}

	void showFactorValue(double v) {
		runFactor = v;
		applied();
	}

	private void applied() {
		// The summary field exists only once showDialog has run, so calls from load before that
		// change only the run values.
		if (summaryField != null) {
			summaryField.setText(getSummary(this));
		}
	}

	void commitEdit() {
		// Commits every editable text field in one go; the mode and flag buttons are not read
		// here.
		commitStart();
		commitEnd();
		commitLevel();
		refreshOnFocusLost();
	}

	void handleAction() {
		commitLevel();
	}

	void handleFirst() {
		commitStart();
	}

	void handleSecond() {
		commitEnd();
	}

	// the level field; the flag keeps the motion at level 10
	void commitLevel() {
		// take returns a double and the cast drops any fraction, so 7.5 becomes 7; the next line
		// rewrites the field to show that whole number.
		level = (int) take(levelField, level, 1, 10);
		levelField.setText(formatter.format(level));
		// The flag overrides the typed level for the motion only; the stored level keeps what was
		// typed.
		setRunLevel(flag ? 10 : level);
	}

	void commitEnd() {
		// Start and end accept any number, and either may be the larger one since clamp orders
		// them itself.
		endValue = take(endField, endValue, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY);
		showEndValue(endValue);
	}

	void commitStart() {
		startValue = take(startField, startValue, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY);
		showStartValue(startValue);
	}

	void refreshOnFocusLost() {
		// Scale and ramp must be positive; zero or a negative entry brings back the old value.
		scaleValue = take(scaleField, scaleValue, Double.MIN_VALUE, Double.POSITIVE_INFINITY);
		showScaleValue(scaleValue);
		offsetValue = take(offsetField, offsetValue, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY);
		showOffsetValue(offsetValue);
		factorValue = take(factorField, factorValue, Double.MIN_VALUE, Double.POSITIVE_INFINITY);
		showFactorValue(factorValue);
	}

	// a test move over the travel: to the start, then to the end
	void startTask() {
		// Ends any earlier test move first and waits for its thread, so two test moves never run
		// at once.
		stopTask();
		testMove = new Thread(() -> {
			try {
				// Both targets are read once when the thread begins, so edits made during the move
				// only affect the next test; each move is awaited by polling isActive every 20 ms.
				for (double target : new double[] { runStart, runEnd }) {
					evaluate(0, target, 0.001);
					while (isActive()) {
						Thread.sleep(20L);
					}
				}
			} catch (InterruptedException e) {
				// stopped
			}
		});
		testMove.start();
	}

	void stopTask() {
		Thread t = testMove;
		if (t != null) {
			// The interrupt wakes the thread from its sleep, and join waits until it has finished.
			t.interrupt();
			try {
				t.join();
			} catch (InterruptedException e) {
				// An interrupt of the waiting thread itself is set again so its caller can see it.
				Thread.currentThread().interrupt();
			}
		}
		// The move is ended even when no test thread exists.
		checkZero(0.0);
	}
}
