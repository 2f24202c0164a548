/*
 * Edits camera profiles in a non-modal dialog built by showDialog. The stored profiles come from
 * AppState.entryList and are sorted before the profile combo is filled, so combo index i stands
 * for entries.get(i - 1) behind the leading "(new)" entry. Listeners change current, the profile
 * being edited, through the commit methods. Each commit ends in refreshControls, which redraws
 * every control from current. uniqueName keeps labels distinct among the stored profiles, ignoring
 * current and selected.
 */
import java.awt.Component;
import java.awt.Frame;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.factories.ButtonBarFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

/**
 * The camera profiles dialog. It edits the profiles held by EntryList: the profile combo picks "(new)" (new mode)
 * or a profile to edit (edit mode); the profile being made is {@code current}, and OK stores it (in edit mode in
 * place of {@code selected}). A profile is typed by hand (SimpleItem) or taken from the camera table (DerivedItem).
 */
public class ItemList {
	/**
	 * Values of mode: TYPE_NEW while "(new)" is picked, TYPE_EDIT while a stored profile is
	 * picked.
	 */
	static final int TYPE_NEW = 0, TYPE_EDIT = 1;
	/**
	 * Leading placeholder entries: NEW_ITEM heads the profile combo, CHOOSE the source combo, NONE
	 * the second-image combo.
	 */
	static final String NEW_ITEM = "(new)", CHOOSE = "(choose)", NONE = "none";
	int mode;
	/**
	 * selected is the stored profile picked in the combo, or null in new mode; current is whatever
	 * profile the controls show.
	 */
	DataRecord current, selected;
	ArrayList<DataRecord> entries;
	EntryList entryList;
	DecimalFormat format;
	JDialog dialog;
	JComboBox<String> profileCombo, sourceCombo, firstCombo, secondCombo, thirdCombo;
	JTextField nameField, firstTextField, secondTextField, thirdTextField, fourthTextField;
	JCheckBox cameraBox;
	JButton nameButton, okButton;
	JRadioButton shortNameRadio, longNameRadio;

	public ItemList(DecimalFormat format) {
		this.format = format;
	}

	/**
	 * Each opening resets mode, current and selected and rebuilds every control, so nothing
	 * carries over from an earlier dialog.
	 */
	void showDialog() {
		entryList = AppState.entryList;
		entries = entryList.entries;
		// Sorting has to happen before the combo is filled, because the item listener maps a combo
		// index to a list position.
		Collections.sort(entries, new ItemComparator(this));
		mode = TYPE_NEW;
		current = null;
		selected = null;

		dialog = new JDialog((Frame) AppState.simulationFrame, "Camera profiles");
		dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		dialog.addWindowListener(new WindowClosingDisposeHandler(this, dialog));
		// Odd rows 1 to 23 hold the controls, the even rows are 3dlu gaps, and a 9dlu gap sits
		// above the button bar in row 25.
		JPanel panel = new JPanel(new FormLayout("right:pref, 3dlu, 90dlu:grow, 3dlu, pref",
				"pref, 3dlu, pref, 3dlu, pref, 3dlu, pref, 3dlu, pref, 3dlu, pref, 3dlu, pref, 3dlu, pref, 3dlu, "
						+ "pref, 3dlu, pref, 3dlu, pref, 3dlu, pref, 9dlu, pref"));
		panel.setBorder(Borders.DIALOG_BORDER);
		CellConstraints cc = new CellConstraints();

		profileCombo = new JComboBox<String>();
		profileCombo.addItem(NEW_ITEM);
		for (DataRecord entry : entries) {
			profileCombo.addItem(entry.getLabel());
		}
		// Index 0 means new mode with no selected profile; otherwise the entry one below, e.g.
		// index 3 picks entries.get(2). current is not set here.
		profileCombo.addItemListener(e -> {
			if (e.getStateChange() == ItemEvent.SELECTED) {
				int index = profileCombo.getSelectedIndex();
				mode = index == 0 ? TYPE_NEW : TYPE_EDIT;
				selected = index == 0 ? null : entries.get(index - 1);
			}
		});
		profileCombo.addActionListener(new ComboActionListener(this, entryList));
		addRow(panel, cc, 1, "Profile", profileCombo);

		nameField = new JTextField();
		nameField.addActionListener(new CommitNameListener(this));
		nameField.addFocusListener(new FocusReleaseListener(this));
		addRow(panel, cc, 3, "Name", nameField);
		nameButton = new JButton("Make name");
		nameButton.addActionListener(new SearchQueryActionListener(this));
		panel.add(nameButton, cc.xy(5, 3));

		cameraBox = new JCheckBox("From the camera table");
		cameraBox.addActionListener(e -> {
			// Needs current to be non-null; the flag switches the profile between camera-table and
			// other sources, and the redraw changes the source list.
			current.setEnabled(cameraBox.isSelected());
			refreshControls(entryList);
		});
		panel.add(cameraBox, cc.xy(3, 5));

		sourceCombo = new JComboBox<String>();
		sourceCombo.addPopupMenuListener(new ComboPopupListener(this, entryList));
		addRow(panel, cc, 7, "Source", sourceCombo);
		firstCombo = new JComboBox<String>();
		firstCombo.addPopupMenuListener(new ComboPopupSelectionListener(this, entryList));
		addRow(panel, cc, 9, "First image", firstCombo);
		secondCombo = new JComboBox<String>();
		secondCombo.addPopupMenuListener(new ComboPopupCancelListener(this, entryList));
		addRow(panel, cc, 11, "Second image", secondCombo);
		thirdCombo = new JComboBox<String>();
		thirdCombo.addPopupMenuListener(new ComboPopupSelectionListener2(this, entryList));
		addRow(panel, cc, 13, "Quality", thirdCombo);

		shortNameRadio = new JRadioButton("short");
		shortNameRadio.addActionListener(new SaveAndRunListener(this, entryList));
		longNameRadio = new JRadioButton("with quality");
		longNameRadio.addActionListener(new StopAndRunListener(this, entryList));
		ButtonGroup group = new ButtonGroup();
		group.add(shortNameRadio);
		group.add(longNameRadio);
		JPanel radioPanel = new JPanel(new FormLayout("pref, 3dlu, pref", "pref"));
		radioPanel.add(shortNameRadio, cc.xy(1, 1));
		radioPanel.add(longNameRadio, cc.xy(3, 1));
		addRow(panel, cc, 15, "Made name", radioPanel);

		firstTextField = new JTextField();
		firstTextField.addActionListener(new RefreshActionListener(this));
		firstTextField.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				commitSensorWidth();
			}
		});
		addRow(panel, cc, 17, "Sensor width (mm)", firstTextField);
		secondTextField = new JTextField();
		secondTextField.addActionListener(e -> commitSensorHeight());
		secondTextField.addFocusListener(new FieldFocusHandler(this));
		addRow(panel, cc, 19, "Sensor height (mm)", secondTextField);
		thirdTextField = new JTextField();
		thirdTextField.addActionListener(e -> commitImageWidth());
		thirdTextField.addFocusListener(new FocusLostHandler(this));
		addRow(panel, cc, 21, "Image width (px)", thirdTextField);
		fourthTextField = new JTextField();
		fourthTextField.addActionListener(new NavigationActionListener(this));
		fourthTextField.addFocusListener(new FocusLostNotifier(this));
		addRow(panel, cc, 23, "Image height (px)", fourthTextField);

		okButton = new JButton("OK");
		okButton.addActionListener(new AddDialogListener(this, dialog));
		JButton cancelButton = new JButton("Cancel");
		cancelButton.addActionListener(e -> dialog.dispose());
		panel.add(ButtonBarFactory.buildOKCancelBar(okButton, cancelButton), cc.xyw(1, 25, 5));

		// Makes "(new)" the selection before the window is shown, which matches mode TYPE_NEW set
		// above.
		profileCombo.setSelectedIndex(0);
		dialog.setContentPane(panel);
		dialog.pack();
		dialog.setLocationRelativeTo(AppState.simulationFrame);
		dialog.setVisible(true);
	}

	private static void addRow(JPanel panel, CellConstraints cc, int row, String label, Component field) {
		// Labels go in the right-aligned column 1 and controls in the growing column 3.
		panel.add(new JLabel(label), cc.xy(1, row));
		panel.add(field, cc.xy(3, row));
	}

	int size() {
		return entries.size();
	}

	/** The name, or the name with the first free number after it, so that no other profile has it. */
	String uniqueName(String name) {
		// The first free name wins: if "Macro" and "Macro 2" are taken, the result is "Macro 3"; a
		// free name comes back unchanged.
		String result = name;
		for (int n = 2; isTaken(result); n++) {
			result = name + " " + n;
		}
		return result;
	}

	private boolean isTaken(String name) {
		for (DataRecord entry : entries) {
			// current and selected are skipped, so a profile keeping its own name is not
			// renumbered against itself.
			if (entry != current && entry != selected && name.equals(entry.getLabel())) {
				return true;
			}
		}
		return false;
	}

	/** Shows {@code current}: the sources it may be made from, its camera choices and its numbers. */
	void refreshControls(EntryList entryList) {
		// Requires current to be non-null; every control is filled from it.
		boolean derived = current instanceof DerivedItem;
		nameField.setText(current.getLabel());
		cameraBox.setSelected(current.isEnabled());

		ArrayList<String> sources = new ArrayList<String>();
		String source;
		// A camera-table profile takes its sources from PaperSizes and its note as the chosen one.
		// Any other profile lists the derived profiles plus the hand-typed one, and its chosen
		// source is the entry whose id matches its code.
		if (current.isEnabled()) {
			Collections.addAll(sources, PaperSizes.getNames());
			source = current.getNote();
		} else {
			// the listener takes every source but the hand-typed one as a DerivedItem
			for (DataRecord entry : entryList.entries) {
				if (entry instanceof DerivedItem || entry.getLabel().equals(SimpleItem.SIMPLE_LABEL)) {
					sources.add(entry.getLabel());
				}
			}
			DataRecord origin = entryList.findById(current.getCode());
			source = origin == null ? null : origin.getLabel();
		}
		// The +1 skips the CHOOSE placeholder, and a source not in the list gives -1 + 1 = 0,
		// which selects CHOOSE; a source third in the list selects index 3.
		fill(sourceCombo, CHOOSE, sources.toArray(new String[0]), sources.indexOf(source) + 1);

		if (derived) {
			String camera = current.getSource();
			int bits = ((DerivedItem) current).getIndex();
			// There is no placeholder here, so the tile id from the bits is used directly as the
			// index.
			fill(firstCombo, null, PaperSizes.getTileNames(camera), PaperSizes.getTileIdFromBits(camera, bits));
			String first = (String) firstCombo.getSelectedItem();
			// NONE sits at index 0, so a status of s selects entry s + 1.
			fill(secondCombo, NONE, PaperSizes.getTileNamesFor(camera, first),
					PaperSizes.getTileStatus(camera, first, bits) + 1);
			fill(thirdCombo, null, PaperSizes.getVariantNames(camera), PaperSizes.getAssetIndex(camera, bits));
			(current.isFixedMode() ? shortNameRadio : longNameRadio).setSelected(true);
		} else {
			// Non-derived profiles have no camera choices, so the combos are emptied and, below,
			// disabled.
			firstCombo.removeAllItems();
			secondCombo.removeAllItems();
			thirdCombo.removeAllItems();
		}
		firstCombo.setEnabled(derived);
		secondCombo.setEnabled(derived);
		thirdCombo.setEnabled(derived);
		shortNameRadio.setEnabled(derived);
		longNameRadio.setEnabled(derived);

		// Only a hand-typed profile's four numbers can be edited; the others are shown read-only.
		boolean typed = current instanceof SimpleItem;
		JTextField[] fields = { firstTextField, secondTextField, thirdTextField, fourthTextField };
		double[] values = { current.getSensorWidth(), current.getSensorHeight(), current.getImageWidth(), current.getImageHeight() };
		for (int i = 0; i < fields.length; i++) {
			fields[i].setText(format.format(values[i]));
			fields[i].setEditable(typed);
		}
	}

	/**
	 * items may be null, which leaves only the placeholder. index must be -1 or a valid position,
	 * or setSelectedIndex throws IllegalArgumentException.
	 */
	private static void fill(JComboBox<String> combo, String first, String[] items, int index) {
		combo.removeAllItems();
		if (first != null) {
			combo.addItem(first);
		}
		if (items != null) {
			for (String item : items) {
				combo.addItem(item);
			}
		}
		combo.setSelectedIndex(index);
	}

	void removeSelected() {
		// With selected null, nothing matches and the list is unchanged.
		entries.remove(selected);
	}

	/**
	 * Any number that parses is kept; only unparseable text falls back to the old value.
	 */
	private double parse(JTextField field, double old) {
		try {
			return format.parse(field.getText()).doubleValue();
		} catch (ParseException e) {
			return old;
		}
	}

	void commitSensorWidth() {
		// The redraw rewrites the field from current, so rejected text such as "abc" shows the old
		// width again.
		current.setSensorWidth(parse(firstTextField, current.getSensorWidth()));
		refreshControls(entryList);
	}

	void commitSensorHeight() {
		current.setSensorHeight(parse(secondTextField, current.getSensorHeight()));
		refreshControls(entryList);
	}

	void commitImageWidth() {
		current.setImageWidth(parse(thirdTextField, current.getImageWidth()));
		refreshControls(entryList);
	}

	void commitImageHeight() {
		current.setImageHeight(parse(fourthTextField, current.getImageHeight()));
		refreshControls(entryList);
	}

	/** Leaving the name field commits the name, as Enter does. */
	void commitEdit() {
		commitName();
	}

	void commitName() {
		// Typing the name of another stored profile, e.g. "Macro", stores "Macro 2" instead.
		current.setLabel(uniqueName(nameField.getText()));
		refreshControls(entryList);
	}

	/**
	 * Static accessors give listener classes the fields without direct access to the instance.
	 */
	static JTextField getFirstTextField(ItemList list) {
		return list.firstTextField;
	}

	static JTextField getSecondTextField(ItemList list) {
		return list.secondTextField;
	}
}
