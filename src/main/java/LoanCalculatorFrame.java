import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

public class LoanCalculatorFrame extends JFrame {
	private static final long serialVersionUID = 1L;
	static int guardFlag;
	private JTextField field = new JTextField();
	private JLabel label = new JLabel();
	private JComboBox<String> combo = new JComboBox<String>();
	private JToggleButton toggle = new JToggleButton();
	private JRadioButton radio = new JRadioButton();
	private JButton button = new JButton();

	public LoanCalculatorFrame() {
	}

	static JTextField getPrincipalField(LoanCalculatorFrame f) { return f.field; }
	static JTextField getStartValueField(LoanCalculatorFrame f) { return f.field; }
	static JTextField getRateField(LoanCalculatorFrame f) { return f.field; }
	static JTextField getYearsField(LoanCalculatorFrame f) { return f.field; }
	static JTextField getFourthInputField(LoanCalculatorFrame f) { return f.field; }
	static JTextField getFifthInputField(LoanCalculatorFrame f) { return f.field; }
	static JTextField getFirstOptionalField(LoanCalculatorFrame f) { return f.field; }
	static JTextField getSecondOptionalField(LoanCalculatorFrame f) { return f.field; }
	static JTextField getFirstField(LoanCalculatorFrame f) { return f.field; }
	static JTextField getSecondField(LoanCalculatorFrame f) { return f.field; }
	static JTextField getTargetField(LoanCalculatorFrame f) { return f.field; }
	static JTextField getSecondaryField(LoanCalculatorFrame f) { return f.field; }
	static JTextField getExtraField(LoanCalculatorFrame f) { return f.field; }
	static JTextField getQField(LoanCalculatorFrame f) { return f.field; }
	static JTextField getNField(LoanCalculatorFrame f) { return f.field; }
	static JTextField getKField(LoanCalculatorFrame f) { return f.field; }
	static JTextField getRbField(LoanCalculatorFrame f) { return f.field; }
	static JTextField getHbField(LoanCalculatorFrame f) { return f.field; }
	static JTextField getKbField(LoanCalculatorFrame f) { return f.field; }
	static JTextField getNbField(LoanCalculatorFrame f) { return f.field; }
	static JTextField getIndicatorField(LoanCalculatorFrame f) { return f.field; }
	static JLabel getFirstLabel(LoanCalculatorFrame f) { return f.label; }
	static JLabel getSecondLabel(LoanCalculatorFrame f) { return f.label; }
	static JLabel getTargetLabel(LoanCalculatorFrame f) { return f.label; }
	static JComboBox<String> getRateCombo(LoanCalculatorFrame f) { return f.combo; }
	static JComboBox<String> getTermCombo(LoanCalculatorFrame f) { return f.combo; }
	JComboBox<String> getTermCombo() { return combo; }
	static JToggleButton getFirstToggle(LoanCalculatorFrame f) { return f.toggle; }
	static JToggleButton getSecondToggle(LoanCalculatorFrame f) { return f.toggle; }
	static JRadioButton getFirstOptionalRadio(LoanCalculatorFrame f) { return f.radio; }
	static JRadioButton getSecondOptionalRadio(LoanCalculatorFrame f) { return f.radio; }
	static JButton getEditButtonOf(LoanCalculatorFrame f) { return f.button; }
	static JButton getMenuButton(LoanCalculatorFrame f) { return f.button; }

	void applyAmountInput() { }
	void applyBalloonInput() { }
	void applyRateInput() { }
	void onFeeChanged() { }
	void onInterestChanged() { }
	void onPaymentChanged() { }
	void onPrincipalChanged() { }
	void onRateChanged() { }
	void onStartValueChanged() { }
	void onTargetChanged() { }
	void onTermChanged() { }
	void onTotalChanged() { }
	void onYearsChanged() { }
	void recalculate() { }
	void refresh() { }
	void updateFromSchedule() { }
}
