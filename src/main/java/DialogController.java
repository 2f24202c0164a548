import java.text.DecimalFormat;

import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class DialogController extends OutputPort {
	JTextField startField, endField, levelField, scaleField, offsetField, factorField, summaryField;
	JRadioButton modeRadio, flagRadio;
	private double startValue, endValue = 100, scaleValue = 10, offsetValue, factorValue = 0.5;
	private int level = 5, mode = 1;
	private boolean flag;

	public DialogController(DecimalFormat formatter) {
		super(formatter);
	}

	double getAcceleration() {
		return scaleValue * level / 10.0;
	}

	double getDuration() {
		return factorValue;
	}

	String[] load(String[] record) {
		this.record = record;
		return getValue();
	}

	void showDialog() {
	}

	String[] getValue() {
		return record;
	}

	void setValue(String[] values) {
	}

	static double getStartValue(DialogController c) { return c.startValue; }
	static double getEndValue(DialogController c) { return c.endValue; }
	static int getLevel(DialogController c) { return c.level; }
	static double getScaleValue(DialogController c) { return c.scaleValue; }
	static double getOffsetValue(DialogController c) { return c.offsetValue; }
	static double getFactorValue(DialogController c) { return c.factorValue; }
	static int getMode(DialogController c) { return c.mode; }
	static boolean isFlag(DialogController c) { return c.flag; }
	static String getSummary(DialogController c) { return ""; }
	static double savedStartValue(DialogController c) { return c.startValue; }
	static double savedEndValue(DialogController c) { return c.endValue; }
	static int savedLevel(DialogController c) { return c.level; }
	static double savedScaleValue(DialogController c) { return c.scaleValue; }
	static double savedOffsetValue(DialogController c) { return c.offsetValue; }
	static double savedFactorValue(DialogController c) { return c.factorValue; }
	static int savedMode(DialogController c) { return c.mode; }
	static boolean savedFlag(DialogController c) { return c.flag; }
	static void storeStartValue(DialogController c, double v) { c.startValue = v; }
	static void storeEndValue(DialogController c, double v) { c.endValue = v; }
	static void storeLevel(DialogController c, int v) { c.level = v; }
	static void storeScaleValue(DialogController c, double v) { c.scaleValue = v; }
	static void storeOffsetValue(DialogController c, double v) { c.offsetValue = v; }
	static void storeFactorValue(DialogController c, double v) { c.factorValue = v; }
	static void storeMode(DialogController c, int v) { c.mode = v; }
	static void storeFlag(DialogController c, boolean v) { c.flag = v; }

	int getMode() { return level; }
	void setMode(int level) { }
	void setCount(int mode) { }
	void showStartValue(double v) { }
	void showEndValue(double v) { }
	void showScaleValue(double v) { }
	void showOffsetValue(double v) { }
	void showFactorValue(double v) { }
	void commitEdit() { }
	void handleAction() { }
	void handleFirst() { }
	void handleSecond() { }
	void onCFocus() { }
	void onFocusLost() { }
	void onStartFocus() { }
	void refreshOnFocusLost() { }
	void startTask() { }
	void stopTask() { }
}
