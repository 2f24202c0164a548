import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Component;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.ParseException;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * The macro calculator. Inputs: base magnification m0,
 * f-number N, pupil factor P and circle of confusion c in um (the three preset
 * inputs), sensor width (AppState.sensorSlider), the two ends of the extension
 * (first and second field: typed in modes 0..6, the rail's start and stop in
 * mode 7), the target m * step (typed in modes 0..6, it sets the first end),
 * the subject depth and the ratio limit. VoltageUpdateRunnable computes
 * m = m0 + extension / step and from it field width, effective aperture,
 * diffraction, near and far limits and depth of field; the frame adds the
 * ratios that ColorUpdater colours the shots field by (mode 7) and the shots
 * from depth and step. EditableToggleTask locks the inputs while no rail is
 * loaded, and the shot inputs while the depth (AppState.subjectDepth) is 0.
 */
public class LoanCalculatorFrame extends JFrame {
	private static final long serialVersionUID = 1L;
	static int guardFlag;

	private final JTextField baseMagnificationField = input(), fNumberField = input(), pupilFactorField = input(), circleOfConfusionField = input();
	private final JTextField subjectDepthField = input(), ratioLimitField = input(), firstOptionalField = input(), secondOptionalField = input();
	private final JTextField firstField = input(), secondField = input(), targetField = input();
	private final JTextField magnificationField = output(), fieldWidthField = output(), effectiveApertureField = output(), diffractionField = output(), diffractionRatioField = output();
	private final JTextField distanceField = output(), nearField = output(), farField = output(), depthOfFieldField = output(), shotsField = output();
	private final JLabel firstLabel = new JLabel(), secondLabel = new JLabel(), targetLabel = new JLabel(), sensorLabel = new JLabel();
	private final JComboBox<String> presetCombo = new JComboBox<String>(AppState.getPresetNames());
	private final JComboBox<String> recentMagnificationCombo = new JComboBox<String>(AppState.history.toArray(new String[0]));
	private final JToggleButton firstToggle = new JToggleButton("Start"), secondToggle = new JToggleButton("Stop");
	private final JRadioButton firstOptionalRadio = new JRadioButton("Shots"), secondOptionalRadio = new JRadioButton("Step");
	private final JButton editButton = new JButton("Save"), menuButton = new JButton("Refresh");
	private final JSlider sensorSlider = new JSlider(1, 100, AppState.sensorSlider == null ? 36 : AppState.sensorSlider.getValue());

	public LoanCalculatorFrame() {
		setTitle("Calculator");
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		setIconImages(AppState.iconImages);
		CellConstraints cc = new CellConstraints();
		StringBuilder rows = new StringBuilder("3dlu");
		for (int i = 0; i < 15; i++) {
			rows.append(", pref, 3dlu");
		}
		JPanel content = new JPanel(new FormLayout(
				"3dlu, pref, 3dlu, 45dlu:grow, 3dlu, pref, 9dlu, pref, 3dlu, 45dlu:grow, 3dlu, pref, 3dlu", rows.toString()));
		setContentPane(content);

		// presets of the three lens inputs
		content.add(new JLabel("Preset"), cc.xy(2, 2));
		presetCombo.setEditable(true);
		if (AppState.selectedRow < AppState.rows.size()) {
			presetCombo.setSelectedIndex(AppState.selectedRow);
		}
		presetCombo.addPopupMenuListener(new PopupSelectionSyncListener(this));
		presetCombo.getEditor().getEditorComponent().addFocusListener(new ComboFocusRestoreHandler(this));
		content.add(presetCombo, cc.xyw(4, 2, 7));
		editButton.addActionListener(new ComboAddEntryListener(this));
		content.add(editButton, cc.xy(12, 2));

		row(content, 4, "f-number", fNumberField, "Pupil factor", pupilFactorField);
		fNumberField.addFocusListener(new TextFieldCommitListener(this));
		fNumberField.addActionListener(new ApplyListener2(this));
		pupilFactorField.addFocusListener(new TextFieldRevertListener(this));
		pupilFactorField.addActionListener(new PanelActionListener(this));
		row(content, 6, "CoC (um)", circleOfConfusionField, "Base magnification", baseMagnificationField);
		circleOfConfusionField.addFocusListener(new TextFieldSyncListener(this));
		circleOfConfusionField.addActionListener(new HandlerActionListener(this));
		baseMagnificationField.addActionListener(new VjValidateActionListener(this));

		// recent base magnifications, sensor width
		row(content, 8, "Recent", recentMagnificationCombo, null, sensorSlider);
		content.add(sensorLabel, cc.xy(8, 8));
		recentMagnificationCombo.addActionListener(e -> {
			if (recentMagnificationCombo.getSelectedItem() != null) {
				baseMagnificationField.setText((String) recentMagnificationCombo.getSelectedItem());
			}
		});
		recentMagnificationCombo.addPopupMenuListener(new PopupMenuSelectionListener(this));
		AppState.sensorSlider = sensorSlider;
		sensorSlider.addChangeListener(e -> {
			sensorLabel.setText("Sensor " + sensorSlider.getValue() + " mm");
			recompute();
		});
		sensorLabel.setText("Sensor " + sensorSlider.getValue() + " mm");

		// the two ends of the extension and the target
		content.add(firstLabel, cc.xy(2, 10));
		content.add(firstField, cc.xy(4, 10));
		content.add(firstToggle, cc.xy(6, 10));
		content.add(secondLabel, cc.xy(8, 10));
		content.add(secondField, cc.xy(10, 10));
		content.add(secondToggle, cc.xy(12, 10));
		firstField.addFocusListener(new FocusLostLayoutHandler(this));
		firstField.addActionListener(new FocusLostLayoutHandlerB(this));
		secondField.addFocusListener(new SecondEndFocusHandler(this));
		secondField.addActionListener(new SecondEndActionListener(this));
		firstToggle.addActionListener(e -> takeFromRail(true));
		secondToggle.addActionListener(e -> takeFromRail(false));
		content.add(targetLabel, cc.xy(2, 12));
		content.add(targetField, cc.xy(4, 12));
		targetField.addFocusListener(new TargetFocusListener(this));
		targetField.addActionListener(new TargetActionListener(this));
		menuButton.addActionListener(new RefreshListener3(this));
		content.add(menuButton, cc.xy(12, 12));

		// shots from depth and step
		row(content, 14, "Depth (mm)", subjectDepthField, "Ratio limit", ratioLimitField);
		subjectDepthField.addFocusListener(new FocusLostInvoker(this));
		subjectDepthField.addActionListener(new TotalActionListener(this));
		ratioLimitField.addFocusListener(new FeeFocusListener(this));
		ratioLimitField.addActionListener(new ResetListener(this));
		row(content, 16, null, firstOptionalField, null, secondOptionalField);
		content.add(firstOptionalRadio, cc.xy(2, 16));
		content.add(secondOptionalRadio, cc.xy(8, 16));
		firstOptionalField.addActionListener(new ReloadListener(this));
		secondOptionalField.addActionListener(new ResetListener2(this));
		firstOptionalRadio.addActionListener(new ApplyListener(this));
		secondOptionalRadio.addActionListener(new ApplyListener(this));

		// results
		row(content, 18, "Magnification", magnificationField, "Field width", fieldWidthField);
		row(content, 20, "Effective f", effectiveApertureField, "Diffraction", diffractionField);
		row(content, 22, "Diffraction/CoC", diffractionRatioField, "Distance", distanceField);
		row(content, 24, "Near", nearField, "Far", farField);
		row(content, 26, "Depth of field", depthOfFieldField, "Shots", shotsField);

		getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("F5"), "refresh");
		getRootPane().getActionMap().put("refresh", new ActionTrigger(this));
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				dispose();
				AppState.calculatorFrame = null;
				if (AppState.aligner != null) {
					AppState.aligner.detach(LoanCalculatorFrame.this);
				}
			}
		});

		baseMagnificationField.setText(format(AppState.baseMagnification));
		fNumberField.setText(format(AppState.fNumber));
		pupilFactorField.setText(format(AppState.pupilFactor));
		circleOfConfusionField.setText(format(AppState.circleOfConfusion));
		subjectDepthField.setText(format(AppState.subjectDepth));
		ratioLimitField.setText(format(AppState.ratioLimit));
		new StateUpdater(this).run();
		showEnds();
		recompute();
		// the task reaches this window through AppState.calculatorFrame, set by whoever opens it
		SwingUtilities.invokeLater(new EditableToggleTask(this, AppState.currentHandler != null));
		pack();
	}

	private static JTextField input() {
		return new JTextField(6);
	}

	private static JTextField output() {
		JTextField field = new JTextField(6);
		field.setEditable(false);
		return field;
	}

	private static void row(JPanel panel, int row, String first, Component firstField, String second, Component secondField) {
		CellConstraints cc = new CellConstraints();
		if (first != null) {
			panel.add(new JLabel(first), cc.xy(2, row));
		}
		panel.add(firstField, cc.xy(4, row));
		if (second != null) {
			panel.add(new JLabel(second), cc.xy(8, row));
		}
		panel.add(secondField, cc.xy(10, row));
	}

	private static String format(double value) {
		return AppState.numberFormat.format(value);
	}

	// the field's number, or the old value put back when it does not parse
	private static double parse(JTextField field, double old) {
		double result = old;
		try {
			result = AppState.numberFormat.parse(field.getText()).doubleValue();
		} catch (ParseException e) {
			// the old value stays
		}
		field.setText(format(result));
		return result;
	}

	// the number a field shows, 0 when it shows none
	private static double number(JTextField field) {
		try {
			return AppState.numberFormat.parse(field.getText()).doubleValue();
		} catch (ParseException e) {
			return 0.0;
		}
	}

	// the two ends of the extension: typed in modes 0..6, the rail's start and stop in mode 7
	private void showEnds() {
		AppState.railFirstEnd = AppState.startValue;
		AppState.railSecondEnd = AppState.stopValue;
		firstField.setText(format(AppState.mode == 7 ? AppState.railFirstEnd : AppState.firstEnd));
		secondField.setText(format(AppState.mode == 7 ? AppState.railSecondEnd : AppState.secondEnd));
	}

	// the results, the ratios the shots field is coloured by, and the shots
	private void recompute() {
		new VoltageUpdateRunnable(this, AppState.railSecondEnd).run();
		double depthOfField = AppState.farLimit - AppState.nearLimit;
		AppState.diffractionRatio = number(diffractionField) / AppState.circleOfConfusion;
		diffractionRatioField.setText(format(AppState.diffractionRatio));
		AppState.stepRatio = AppState.step / depthOfField;
		AppState.inputStepRatio = number(secondOptionalField) / depthOfField;
		shotsField.setText(format(shots(AppState.step)));
		new ColorUpdater(this).run();
	}

	private static double shots(double step) {
		return Math.ceil(Math.abs(AppState.subjectDepth / step) - 1e-9) + 1.0;
	}

	// a toggle takes the rail's start (or stop) as the end of the extension, then both pop up
	private void takeFromRail(boolean start) {
		if (start) {
			AppState.firstEnd = AppState.startValue;
		} else {
			AppState.secondEnd = AppState.stopValue;
		}
		showEnds();
		recompute();
		SwingUtilities.invokeLater(new DeselectRunnable(this));
	}

	// the shots typed: the step they need for the depth
	void applyAmountInput() {
		double count = parse(firstOptionalField, 0.0);
		secondOptionalField.setText(format(AppState.subjectDepth / (count - 1.0)));
		recompute();
	}

	// the step typed: the shots it needs for the depth
	void applyBalloonInput() {
		firstOptionalField.setText(format(shots(parse(secondOptionalField, 0.0))));
		recompute();
	}

	// a radio keeps its value when the depth changes
	void applyRateInput() {
		if (firstOptionalRadio.isSelected()) {
			applyAmountInput();
		}
		if (secondOptionalRadio.isSelected()) {
			applyBalloonInput();
		}
	}

	void onRatioLimitChanged() {
		AppState.ratioLimit = parse(ratioLimitField, AppState.ratioLimit);
		recompute();
	}

	// the depth: a depth of 0 locks the shot inputs, a radio's value is kept
	void onSubjectDepthChanged() {
		double old = AppState.subjectDepth;
		AppState.subjectDepth = parse(subjectDepthField, AppState.subjectDepth);
		if ((old == 0.0) != (AppState.subjectDepth == 0.0)) {
			new EditableToggleTask(this, AppState.currentHandler != null).run();
		}
		applyRateInput();
		recompute();
	}

	// mode 7: the first end is the rail's start
	void onRailFirstEndChanged() {
		AppState.railFirstEnd = parse(firstField, AppState.railFirstEnd);
		recompute();
	}

	void onTypedFirstEndChanged() {
		AppState.firstEnd = parse(firstField, AppState.firstEnd);
		recompute();
	}

	// mode 7: the second end is the rail's stop
	void onRailSecondEndChanged() {
		AppState.railSecondEnd = parse(secondField, AppState.railSecondEnd);
		recompute();
	}

	void onTypedSecondEndChanged() {
		AppState.secondEnd = parse(secondField, AppState.secondEnd);
		recompute();
	}

	void onFNumberChanged() {
		AppState.fNumber = parse(fNumberField, AppState.fNumber);
		recompute();
	}

	void onPupilFactorChanged() {
		AppState.pupilFactor = parse(pupilFactorField, AppState.pupilFactor);
		recompute();
	}

	void onCircleOfConfusionChanged() {
		AppState.circleOfConfusion = parse(circleOfConfusionField, AppState.circleOfConfusion);
		recompute();
	}

	// the target m * step typed (modes 0..6) sets the first end; in mode 7 it is a result
	void onTargetChanged() {
		if (AppState.mode == 7) {
			return;
		}
		double target = parse(targetField, 0.0);
		AppState.firstEnd = AppState.secondEnd + target - AppState.baseMagnification * AppState.step;
		showEnds();
		recompute();
	}

	// the base magnification, kept first in the recent ones
	void recalculate() {
		AppState.baseMagnification = parse(baseMagnificationField, AppState.baseMagnification);
		String text = baseMagnificationField.getText();
		if (AppState.history.indexOf(text) == -1) {
			AppState.history.add(0, text);
		}
		if (((DefaultComboBoxModel<String>) recentMagnificationCombo.getModel()).getIndexOf(text) == -1) {
			recentMagnificationCombo.insertItemAt(text, 0);
		}
		recompute();
	}

	// the mode changed, F5 or the refresh button
	void refresh() {
		new StateUpdater(this).run();
		showEnds();
		new EditableToggleTask(this, AppState.currentHandler != null).run();
		recompute();
	}

	// a rail was loaded: its start and stop are the ends of the extension in mode 7
	void updateFromSchedule() {
		refresh();
	}

	static JTextField getBaseMagnificationField(LoanCalculatorFrame f) { return f.baseMagnificationField; }
	static JTextField getFNumberField(LoanCalculatorFrame f) { return f.fNumberField; }
	static JTextField getPupilFactorField(LoanCalculatorFrame f) { return f.pupilFactorField; }
	static JTextField getCircleOfConfusionField(LoanCalculatorFrame f) { return f.circleOfConfusionField; }
	static JTextField getSubjectDepthField(LoanCalculatorFrame f) { return f.subjectDepthField; }
	static JTextField getRatioLimitField(LoanCalculatorFrame f) { return f.ratioLimitField; }
	static JTextField getFirstOptionalField(LoanCalculatorFrame f) { return f.firstOptionalField; }
	static JTextField getSecondOptionalField(LoanCalculatorFrame f) { return f.secondOptionalField; }
	static JTextField getFirstField(LoanCalculatorFrame f) { return f.firstField; }
	static JTextField getSecondField(LoanCalculatorFrame f) { return f.secondField; }
	static JTextField getTargetField(LoanCalculatorFrame f) { return f.targetField; }
	static JTextField getMagnificationField(LoanCalculatorFrame f) { return f.magnificationField; }
	static JTextField getFieldWidthField(LoanCalculatorFrame f) { return f.fieldWidthField; }
	static JTextField getEffectiveApertureField(LoanCalculatorFrame f) { return f.effectiveApertureField; }
	static JTextField getDiffractionField(LoanCalculatorFrame f) { return f.diffractionField; }
	static JTextField getDiffractionRatioField(LoanCalculatorFrame f) { return f.diffractionRatioField; }
	static JTextField getDistanceField(LoanCalculatorFrame f) { return f.distanceField; }
	static JTextField getNearField(LoanCalculatorFrame f) { return f.nearField; }
	static JTextField getFarField(LoanCalculatorFrame f) { return f.farField; }
	static JTextField getDepthOfFieldField(LoanCalculatorFrame f) { return f.depthOfFieldField; }
	static JTextField getShotsField(LoanCalculatorFrame f) { return f.shotsField; }
	static JLabel getFirstLabel(LoanCalculatorFrame f) { return f.firstLabel; }
	static JLabel getSecondLabel(LoanCalculatorFrame f) { return f.secondLabel; }
	static JLabel getTargetLabel(LoanCalculatorFrame f) { return f.targetLabel; }
	static JComboBox<String> getPresetCombo(LoanCalculatorFrame f) { return f.presetCombo; }
	static JComboBox<String> getRecentMagnificationCombo(LoanCalculatorFrame f) { return f.recentMagnificationCombo; }
	JComboBox<String> getRecentMagnificationCombo() { return recentMagnificationCombo; }
	static JToggleButton getFirstToggle(LoanCalculatorFrame f) { return f.firstToggle; }
	static JToggleButton getSecondToggle(LoanCalculatorFrame f) { return f.secondToggle; }
	static JRadioButton getFirstOptionalRadio(LoanCalculatorFrame f) { return f.firstOptionalRadio; }
	static JRadioButton getSecondOptionalRadio(LoanCalculatorFrame f) { return f.secondOptionalRadio; }
	static JButton getEditButtonOf(LoanCalculatorFrame f) { return f.editButton; }
	static JButton getMenuButton(LoanCalculatorFrame f) { return f.menuButton; }
}
