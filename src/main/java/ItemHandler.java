/*
 * Holds a rail kind's top speed and ramp time, read from a four-entry string record and rebuilt
 * into one, and edits them in a non-modal dialog. load has to succeed before getValue is used,
 * because getValue copies the name and kind from the record that load keeps. showDialog builds the
 * text fields and registers listener objects on them and on the buttons. commitSpeed and
 * commitRampTime parse a field, keep the old value on bad input, write the formatted value back
 * and refresh the derived ramp length. They use the fields, so they need showDialog to have run
 * first.
 */
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.text.DecimalFormat;
import java.text.ParseException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

/**
 * The rail kind with two parameters: its top speed (units per second) and the
 * time its ramp takes to reach it (seconds). Its record is
 * {name, kind, speed, ramp}.
 */
public class ItemHandler extends OutputPort {
	/**
	 * These stay null until showDialog first runs, and the commit methods read them, so commits
	 * before the first dialog would fail.
	 */
	JTextField speedField, rampTimeField, summaryField;
	// the values the dialog opened with, put back when its window is closed
	double savedSpeed, savedRampTime;
	/**
	 * The starting values are the same numbers that defaultSpeed and defaultRampTime return.
	 */
	private double speed = 5.0, rampTime = 0.5;
	private JDialog dialog;

	public ItemHandler(DecimalFormat formatter) {
		super(formatter);
	}

	double getTopSpeed() {
		return speed;
	}

	double getRampTime() {
		return rampTime;
	}

	String[] load(String[] record) {
		// Only a record of exactly four entries is accepted: name and kind at 0 and 1, speed at 2,
		// ramp time at 3.
		if (record.length != 4) {
			return null;
		}
		try {
			speed = positive(record[2]);
			rampTime = positive(record[3]);
		} catch (ParseException e) {
			return null;
		}
		// The array is kept by reference, so getValue and setValue work on the caller's array.
		this.record = record;
		return getValue();
	}

	// a value above zero, or ParseException
	private double positive(String text) throws ParseException {
		// parse reads a number from the start of the text and need not use all of it, so "3x"
		// gives 3; text that starts with no number throws.
		double v = formatter.parse(text).doubleValue();
		// Zero and negative values are turned into the same ParseException as unparseable text, so
		// callers handle only one failure case.
		if (v <= 0) {
			throw new ParseException(text, 0);
		}
		return v;
	}

	void showDialog() {
		// A window that is still open is brought forward instead of a second one being built, and
		// the saved values are left as they were.
		if (dialog != null && dialog.isDisplayable()) {
			dialog.toFront();
			return;
		}
		// Snapshot taken before any edit, so closing the window can restore the values the dialog
		// opened with.
		savedSpeed = speed;
		savedRampTime = rampTime;
		dialog = new JDialog(AppState.simulationFrame, "Rail parameters", false);
		// The close button does nothing by itself; closing is left to the window listener added
		// next.
		dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		dialog.addWindowListener(new PgWindowClosingHandler(this, dialog));
		CellConstraints cc = new CellConstraints();
		// Odd rows and the outer columns are 3dlu gaps; rows 2, 4, 6 and 8 hold speed, ramp, ramp
		// length and the button bar.
		JPanel panel = new JPanel(new FormLayout("3dlu, pref, 3dlu, pref:grow, 3dlu",
				"3dlu, pref, 3dlu, pref, 3dlu, pref, 3dlu, pref, 3dlu"));
		speedField = new JTextField(formatter.format(speed), 8);
		speedField.addFocusListener(new FirstFocusListener(this));
		speedField.addActionListener(new SpeedEnterListener(this));
		rampTimeField = new JTextField(formatter.format(rampTime), 8);
		rampTimeField.addFocusListener(new SecondFocusListener(this));
		rampTimeField.addActionListener(new RampTimeEnterListener(this));
		// Read-only, because its value is derived from both parameters rather than typed.
		summaryField = new JTextField(getSummary(this), 8);
		summaryField.setEditable(false);
		panel.add(new JLabel("Speed"), cc.xy(2, 2));
		panel.add(speedField, cc.xy(4, 2));
		panel.add(new JLabel("Ramp"), cc.xy(2, 4));
		panel.add(rampTimeField, cc.xy(4, 4));
		panel.add(new JLabel("Ramp length"), cc.xy(2, 6));
		panel.add(summaryField, cc.xy(4, 6));
		JPanel buttons = new JPanel(new FormLayout("pref, 3dlu, pref, 3dlu, pref", "pref"));
		JButton defaultsButton = new JButton("Defaults");
		defaultsButton.addActionListener(new ResultTextUpdater(this));
		buttons.add(defaultsButton, cc.xy(1, 1));
		JButton applyButton = new JButton("Apply");
		applyButton.addActionListener(new ApplyButtonListener(this));
		buttons.add(applyButton, cc.xy(3, 1));
		JButton okButton = new JButton("OK");
		okButton.addActionListener(new CloseDialogListener(this, dialog));
		okButton.addFocusListener(new FocusLostRefresherB(this));
		buttons.add(okButton, cc.xy(5, 1));
		// The button bar spans columns 2 to 4, so it covers the label column, the gap and the
		// field column.
		panel.add(buttons, cc.xyw(2, 8, 3));
		dialog.setContentPane(panel);
		dialog.pack();
		dialog.setLocationRelativeTo(AppState.simulationFrame);
		dialog.setVisible(true);
	}

	String[] getValue() {
		// A fresh array each call; both numbers are reformatted from the current values, not taken
		// from the stored text.
		return new String[] { record[0], record[1], formatter.format(speed), formatter.format(rampTime) };
	}

	// keeps the values in the rail record
	void setValue(String[] values) {
		// Overwrites record from index 0; a shorter array leaves the tail as it was, and a longer
		// one throws ArrayIndexOutOfBoundsException.
		System.arraycopy(values, 0, record, 0, values.length);
	}

	static void storeSpeedValue(ItemHandler h, double v) {
		h.speed = v;
	}

	static void storeRampTimeValue(ItemHandler h, double v) {
		h.rampTime = v;
	}

	static double getSpeedValue(ItemHandler h) {
		return h.speed;
	}

	static double getRampTimeValue(ItemHandler h) {
		return h.rampTime;
	}

	// the distance the ramp takes to reach the top speed
	static String getSummary(ItemHandler h) {
		// A linear ramp from zero covers half of top speed times ramp time; with the defaults, 5.0
		// × 0.5 / 2 = 1.25.
		return h.formatter.format(h.speed * h.rampTime / 2.0);
	}

	static double defaultSpeed(ItemHandler h) {
		// The handler argument is ignored; the default is a constant.
		return 5.0;
	}

	static double defaultRampTime(ItemHandler h) {
		return 0.5;
	}

	// takes the speed field; a value that does not parse or is not above zero is put back
	void commitSpeed() {
		try {
			speed = positive(speedField.getText());
		} catch (ParseException e) {
			// the old value stays
		}
		// The field is rewritten in both cases, so a rejected entry such as "-2" shows the kept
		// speed again, e.g. 5.
		speedField.setText(formatter.format(speed));
		// The ramp length depends on both values, so every commit refreshes it.
		summaryField.setText(getSummary(this));
	}

	void commitRampTime() {
		try {
			rampTime = positive(rampTimeField.getText());
		} catch (ParseException e) {
			// the old value stays
		}
		rampTimeField.setText(formatter.format(rampTime));
		summaryField.setText(getSummary(this));
	}

	void commitEdit() {
		// Speed is committed before ramp time; each commit refreshes the summary, so it ends up
		// using both new values.
		commitSpeed();
		commitRampTime();
	}

	void handleSpeedEnter() {
		commitSpeed();
	}

	void handleRampTimeEnter() {
		commitRampTime();
	}

	void handleApply() {
		commitEdit();
	}
}
