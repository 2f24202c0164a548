import java.text.DecimalFormat;

import javax.swing.JTextField;

public class ItemHandler extends OutputPort {
	JTextField firstField, secondField, summaryField;
	double valueZ, valueAA, valueBB;
	private double first = 5.0, second = 0.5;

	public ItemHandler(DecimalFormat formatter) {
		super(formatter);
	}

	double getAcceleration() {
		return first;
	}

	double getDuration() {
		return second;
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

	static void setA(ItemHandler h, double v) {
		h.first = v;
	}

	static void setB(ItemHandler h, double v) {
		h.second = v;
	}

	static double getValue1(ItemHandler h) {
		return h.first;
	}

	static double getValue2(ItemHandler h) {
		return h.second;
	}

	static String getSummary(ItemHandler h) {
		return "";
	}

	static double computeFirst(ItemHandler h) {
		return 5.0;
	}

	static double computeSecond(ItemHandler h) {
		return 0.5;
	}

	void updateFirst() {
	}

	void updateSecond() {
	}

	void commitEdit() {
	}

	void dispatchAction() {
	}

	void endAction() {
	}

	void processF() {
	}
}
