/*
 * Builds the main Swing window from nested FormLayout panels and wires its buttons, menu items and
 * keys to small listener and action objects that call back into its public methods and static
 * accessors. It shows the shared AppState values in its fields and labels. Motion goes through
 * AppState.currentHandler: advanceTo and moveAtSpeed start a move, requestState stops one, and the
 * handler's evaluate or a SpeedMoveTask thread does the motion. The window is also the ChatServer
 * client handler, turning each received line into a typed position.
 */
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.net.Socket;
import java.text.ParseException;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.Icon;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * The main window: picks and loads a rail, shows and moves its position,
 * keeps the start and stop points and the soft limits, and runs the series
 * of shots. Its listener, action and task classes act on it through the
 * methods and accessors below; the int they pass says when the work is done:
 * 0 now, on the caller's thread, 1 later on the event thread.
 */
public class SimulationFrame extends JFrame implements ClientHandler {
	private static final long serialVersionUID = 1L;
	/**
	 * Action command that bind gives every release binding; moveAtSpeed compares against it to
	 * tell a key release from a press.
	 */
	static final String RELEASED = "released";
	static boolean guardToggle;

	boolean moving;
	/**
	 * Hold-key flags, read and written here only through the static accessors at the end of the
	 * class.
	 */
	private boolean startKeyHeld, stopKeyHeld;
	JTextField positionField;
	private JComboBox<String> runCombo, modeCombo;
	private JTextField startField, stopField, lowerLimitField, upperLimitField, stepUnitField, stepMultiplierField, stepField;
	private JLabel statusLabel, errorLabel, outputLabel, shotsLabel;
	private JButton prevButton, nextButton, menuButton;
	private JMenu toolsMenu;
	private JPopupMenu trayMenu;
	private JPanel pointsPanel, limitsPanel, runPanel;
	/**
	 * Buttons that need a loaded rail; updateButtonStates enables or disables them all at once, so
	 * a new button of that kind belongs in this array. The menu button is left out and stays
	 * usable.
	 */
	private final JComponent[] controls;

	public SimulationFrame() {
		setTitle("Focus rail");
		// With DO_NOTHING_ON_CLOSE the window stays open unless windowClosing acts; the listener
		// added below saves and then exits.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		setIconImages(AppState.iconImages);
		CellConstraints cc = new CellConstraints();
		// Seven pref rows at indexes 2 to 14, separated by 3dlu gaps, inside 3dlu margins; the
		// panels below take rows 2 to 12 of the middle column.
		JPanel content = new JPanel(new FormLayout("3dlu, pref:grow, 3dlu", "3dlu, pref, 3dlu, pref, 3dlu, pref, 3dlu, pref, 3dlu, pref, 3dlu, pref, 3dlu, pref, 3dlu"));
		// the content pane keeps its border layout: ClickPopupListener adds the tray menu to it with no constraints
		getContentPane().add(content, BorderLayout.NORTH);

		JMenuBar menuBar = new JMenuBar();
		JMenu fileMenu = new JMenu("File");
		fileMenu.add(new JMenuItem(new RunAction(this, "Save window layout")));
		JMenuItem exitItem = new JMenuItem("Exit");
		exitItem.addActionListener(new CloseWindowListener(this));
		fileMenu.add(exitItem);
		menuBar.add(fileMenu);
		toolsMenu = new JMenu("Tools");
		JMenuItem item = new JMenuItem("Settings");
		item.addActionListener(new OpenDialogListener(this));
		toolsMenu.add(item);
		item = new JMenuItem("Rail parameters");
		// The parameter dialog belongs to the current handler, so this item does nothing until a
		// rail is loaded.
		item.addActionListener(e -> {
			if (AppState.currentHandler != null) {
				AppState.currentHandler.showDialog();
			}
		});
		toolsMenu.add(item);
		item = new JMenuItem("Camera profiles");
		item.addActionListener(e -> AppState.itemList.showDialog());
		toolsMenu.add(item);
		item = new JMenuItem("Calculator");
		item.addActionListener(new UjStartActionListener(this));
		toolsMenu.add(item);
		// Starts checked when AppState.alignCalculator is true.
		JCheckBoxMenuItem dockItem = new JCheckBoxMenuItem("Dock calculator", AppState.alignCalculator);
		dockItem.addActionListener(new RunModeToggleListener(this));
		toolsMenu.add(dockItem);
		JCheckBoxMenuItem iconsItem = new JCheckBoxMenuItem("Output line as icon");
		// Swing fires the item event before the action event on a click, so showIcons is already
		// updated when ApplyOptionListener runs.
		iconsItem.addItemListener(e -> AppState.showIcons = iconsItem.isSelected());
		iconsItem.addActionListener(new ApplyOptionListener(this));
		toolsMenu.add(iconsItem);
		item = new JMenuItem("Reload rail");
		item.addActionListener(e -> SwingUtilities.invokeLater(new RecalculateRunnable(this)));
		toolsMenu.add(item);
		item = new JMenuItem("Remove rail");
		item.addActionListener(new ComboSelectionListener(this));
		toolsMenu.add(item);
		menuBar.add(toolsMenu);
		JMenu helpMenu = new JMenu("Help");
		item = new JMenuItem("About");
		item.addActionListener(new FontInfoListener(this));
		helpMenu.add(item);
		item = new JMenuItem("Web site");
		item.addActionListener(new OpenLinkListener(this));
		helpMenu.add(item);
		menuBar.add(helpMenu);
		setJMenuBar(menuBar);

		// rail, menu button and mode
		JPanel top = new JPanel(new FormLayout("pref:grow, 3dlu, pref, 3dlu, pref", "pref"));
		// The combo lists the first column of each stored record; removeEntry deletes from both so
		// they stay in step.
		runCombo = new JComboBox<String>(ByteArrayUtil.getFirstColumn(AppState.records));
		runCombo.addPopupMenuListener(new PopupVisibilityListener(this));
		top.add(runCombo, cc.xy(1, 1));
		menuButton = new JButton("Menu");
		menuButton.addMouseListener(new ClickPopupListener(this));
		top.add(menuButton, cc.xy(3, 1));
		// The names follow the bits of showMode: index 1 points, 2 limits, 4 run, their sums for
		// combinations and 7 for all; the saved mode picks the first selection.
		modeCombo = new JComboBox<String>(new String[] { "Move", "Points", "Limits", "Points, limits", "Run", "Run, points", "Run, limits", "All" });
		modeCombo.setSelectedIndex(AppState.mode);
		modeCombo.addPopupMenuListener(new PopupMenuHandler(this));
		top.add(modeCombo, cc.xy(5, 1));
		content.add(top, cc.xy(2, 2));
		trayMenu = new JPopupMenu();
		// Zero here appears both in this popup and as a run-panel button, each posting a
		// GameTickTask to the event queue.
		item = new JMenuItem("Zero here");
		item.addActionListener(e -> SwingUtilities.invokeLater(new GameTickTask(this)));
		trayMenu.add(item);
		item = new JMenuItem("Refresh");
		item.addActionListener(new RefreshListener(this));
		trayMenu.add(item);
		// The item takes its behaviour from ToggleAction, and setText then replaces the label that
		// action would give.
		item = new JMenuItem(new ToggleAction(this));
		item.setText("Move back");
		trayMenu.add(item);

		// status, error and output line
		JPanel status = new JPanel(new FormLayout("pref:grow, 3dlu, pref, 3dlu, pref", "pref"));
		statusLabel = new JLabel(" ");
		status.add(statusLabel, cc.xy(1, 1));
		// Shows the no-rail message in the alert colour from the start, since no rail is loaded
		// when the window is built.
		errorLabel = new JLabel("No rail loaded");
		errorLabel.setForeground(AppState.alertColor);
		status.add(errorLabel, cc.xy(3, 1));
		outputLabel = new JLabel();
		status.add(outputLabel, cc.xy(5, 1));
		content.add(status, cc.xy(2, 4));

		// position and moves
		JPanel move = new JPanel(new FormLayout("pref, 3dlu, pref:grow, 3dlu, pref, 3dlu, pref, 3dlu, pref",
				"pref, 3dlu, pref, 3dlu, pref"));
		move.add(new JLabel("Position"), cc.xy(1, 1));
		positionField = new JTextField(8);
		// Enter parses and moves only with a rail loaded; handle reaches this same listener
		// through postActionEvent.
		positionField.addActionListener(e -> {
			if (AppState.currentHandler != null) {
				new ValueParseTask(this).run();
			}
		});
		move.add(positionField, cc.xy(3, 1));
		// Stop uses the same action class as the Escape key binding.
		JButton stopButton = new JButton(new StopTimerAction(this));
		stopButton.setText("Stop");
		move.add(stopButton, cc.xy(5, 1));
		JButton backButton = new JButton(new ActionEventAction(this));
		backButton.setText("<<");
		move.add(backButton, cc.xy(7, 1));
		JButton forwardButton = new JButton(">>");
		forwardButton.addActionListener(new ActionDispatcher(this));
		move.add(forwardButton, cc.xy(9, 1));
		move.add(new JLabel("Jog"), cc.xy(1, 3));
		stepUnitField = new JTextField(5);
		// Each jog field carries both a focus listener and an action listener.
		stepUnitField.addFocusListener(new FocusLostRetryHandler(this));
		stepUnitField.addActionListener(new SelectFirstItemListener(this));
		move.add(stepUnitField, cc.xy(3, 3));
		move.add(new JLabel("x"), cc.xy(5, 3));
		stepMultiplierField = new JTextField(4);
		stepMultiplierField.addFocusListener(new FocusLostRetryHandler2(this));
		stepMultiplierField.addActionListener(new SelectSecondItemListener(this));
		move.add(stepMultiplierField, cc.xy(7, 3));
		JButton applyButton = new JButton("Apply");
		applyButton.addActionListener(new StepUpListener(this));
		move.add(applyButton, cc.xy(9, 3));
		// Prev and next start with no text; the next button spans columns 5 to 9.
		prevButton = new JButton();
		prevButton.addMouseListener(new StepBackClickListener(this));
		move.add(prevButton, cc.xy(3, 5));
		nextButton = new JButton();
		nextButton.addMouseListener(new StepForwardClickListener(this));
		move.add(nextButton, cc.xywh(5, 5, 5, 1));
		content.add(move, cc.xy(2, 6));

		// start and stop points
		pointsPanel = new JPanel(new FormLayout("pref, 3dlu, pref:grow, 3dlu, pref, 3dlu, pref, 3dlu, pref", "pref, 3dlu, pref"));
		startField = new JTextField(8);
		stopField = new JTextField(8);
		// addPointRow returns the buttons in argument order, so index 0 is Set, 1 Go and 2 Hold.
		JButton[] start = addPointRow(pointsPanel, 1, "Start", startField, "Set", "Go", "Hold");
		start[0].addMouseListener(new ClickEditHandler(this));
		start[1].addMouseListener(new MouseClickAdapter(this));
		start[2].addMouseListener(new MouseDownListener(this));
		JButton[] stop = addPointRow(pointsPanel, 3, "Stop", stopField, "Set", "Go", "Hold");
		stop[0].addMouseListener(new ClickSelectHandler(this));
		stop[1].addMouseListener(new ClickHandler(this));
		stop[2].addMouseListener(new MousePressReleaseListener(this));
		content.add(pointsPanel, cc.xy(2, 8));

		// soft limits
		limitsPanel = new JPanel(new FormLayout("pref, 3dlu, pref:grow, 3dlu, pref, 3dlu, pref", "pref, 3dlu, pref"));
		lowerLimitField = new JTextField(8);
		upperLimitField = new JTextField(8);
		// Index 0 is Set and index 1 is Clear on each limit row.
		JButton[] lower = addPointRow(limitsPanel, 1, "Lower limit", lowerLimitField, "Set", "Clear");
		lower[0].addMouseListener(new MouseClickHandler(this));
		lower[1].addMouseListener(new MouseClickHandler3(this));
		JButton[] upper = addPointRow(limitsPanel, 3, "Upper limit", upperLimitField, "Set", "Clear");
		upper[0].addMouseListener(new MouseClickHandler2(this));
		upper[1].addMouseListener(new MouseClickMoveHandler(this));
		content.add(limitsPanel, cc.xy(2, 10));

		// the run of shots
		runPanel = new JPanel(new FormLayout("pref, 3dlu, pref:grow, 3dlu, pref, 3dlu, pref, 3dlu, pref", "pref, 3dlu, pref"));
		runPanel.add(new JLabel("Step"), cc.xy(1, 1));
		stepField = new JTextField(6);
		stepField.addActionListener(new StepDownActionListener(this));
		runPanel.add(stepField, cc.xy(3, 1));
		JButton stepButton = new JButton("Step");
		stepButton.addActionListener(new StepUpActionListener(this));
		runPanel.add(stepButton, cc.xy(5, 1));
		shotsLabel = new JLabel();
		runPanel.add(shotsLabel, cc.xyw(7, 1, 3));
		JButton runButton = new JButton("Run");
		runButton.addActionListener(new GuardedActionListener(this));
		runPanel.add(runButton, cc.xy(5, 3));
		JButton zeroButton = new JButton("Zero here");
		zeroButton.addActionListener(e -> SwingUtilities.invokeLater(new GameTickTask(this)));
		runPanel.add(zeroButton, cc.xy(7, 3));
		content.add(runPanel, cc.xy(2, 12));

		controls = new JComponent[] { stopButton, backButton, forwardButton, applyButton, prevButton, nextButton, stepButton, runButton, zeroButton,
				start[0], start[1], start[2], stop[0], stop[1], stop[2], lower[0], lower[1], upper[0], upper[1] };

		bindKeys();
		addWindowStateListener(new WindowStateVisibilityListener(this));
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				// Saving comes first because System.exit ends the program without returning here.
				AppState.saveData();
				System.exit(0);
			}
		});

		// Port 0 means no status server; a failure to start is printed and shown in the status
		// line, and the window is still built.
		if (AppState.port != 0) {
			try {
				ChatServer.startServer("localhost", AppState.port, this);
			} catch (Exception e) {
				System.out.println(e.getMessage());
				showStatus(e.getMessage());
			}
		}
		// The fields are filled first, so applyStepFields(0) then parses them straight back and
		// writes each once more in the shared number format.
		updateFields();
		applyStepFields(0);
		new ModeRefresher(this).run();
		updateButtonStates();
		pack();
	}

	/**
	 * Adds a label, a read-only field and one button per name, placing buttons in columns 5, 7, 9
	 * and so on; three names fill columns 5 to 9 of the points layout, while the limits layout
	 * ends at column 7 and takes two.
	 */
	private JButton[] addPointRow(JPanel panel, int row, String name, JTextField field, String... buttons) {
		CellConstraints cc = new CellConstraints();
		panel.add(new JLabel(name), cc.xy(1, row));
		field.setEditable(false);
		panel.add(field, cc.xy(3, row));
		JButton[] result = new JButton[buttons.length];
		for (int i = 0; i < buttons.length; i++) {
			result[i] = new JButton(buttons[i]);
			panel.add(result[i], cc.xy(5 + 2 * i, row));
		}
		return result;
	}

	// key bindings of the window; a binding on a key's release passes RELEASED as its command
	private void bindKeys() {
		// Each pair binds a press action and a release action; keys bound with null react only to
		// the press.
		bind("LEFT", new ActionForwardAction(this), new ActionForwardAction2(this));
		bind("KP_LEFT", new ActionForwardAction3(this), new DispatchEventAction(this));
		bind("NUMPAD4", new DispatchEventActionB(this), new DispatchEventActionC(this));
		bind("DOWN", new GuardedActionForward(this), new GuardedActionForward2(this));
		bind("KP_DOWN", new ActivateAction(this), new SecondaryActionDelegate(this));
		bind("RIGHT", new DispatchEventActionD(this), new ReleaseDispatchAction(this));
		bind("KP_RIGHT", new GuardedBindingAction(this), new PrimaryActionDelegate(this));
		bind("F11", new StartAction(this), new ReleaseAction(this));
		bind("F12", new StartPlaybackAction(this), new ResetPlaybackAction(this));
		bind("PAGE_UP", new StepForwardAction2(this), null);
		bind("PAGE_DOWN", new ProgressAction(this), null);
		bind("F5", new StepForwardAction(this), null);
		bind("F3", new ResetAction(this), null);
		bind("F4", new CopyAction(this), null);
		bind("F6", new SecondaryAction(this), null);
		bind("F7", new ApplyValueAction(this), null);
		bind("F8", new PrimaryAction(this), null);
		bind("shift F8", new PanAction(this), null);
		bind("F9", new CommitAction(this), null);
		bind("shift F9", new MoveAction(this), null);
		bind("ESCAPE", new StopTimerAction(this), null);
	}

	/**
	 * Bindings sit on the root pane with WHEN_IN_FOCUSED_WINDOW, so they fire whichever component
	 * has focus, and the keystroke text doubles as the action map key.
	 */
	private void bind(String key, Action pressed, Action released) {
		InputMap inputs = getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		ActionMap actions = getRootPane().getActionMap();
		// Pressed or released goes before the key's last word so modifiers stay in front: shift F8
		// gives at 6 and shift pressed F8, while LEFT gives at 0 and pressed LEFT.
		int at = key.lastIndexOf(' ') + 1;
		String pressedKey = key.substring(0, at) + "pressed " + key.substring(at);
		inputs.put(KeyStroke.getKeyStroke(pressedKey), pressedKey);
		actions.put(pressedKey, pressed);
		if (released != null) {
			String releasedKey = key.substring(0, at) + "released " + key.substring(at);
			// Setting the command key makes a key binding deliver RELEASED as the event's action
			// command, which the shared move code tests for.
			released.putValue(Action.ACTION_COMMAND_KEY, RELEASED);
			inputs.put(KeyStroke.getKeyStroke(releasedKey), releasedKey);
			actions.put(releasedKey, released);
		}
	}

	/**
	 * Any when other than 0, not only 1, posts the task to the event queue.
	 */
	private static void later(int when, Runnable task) {
		if (when == 0) {
			task.run();
		} else {
			SwingUtilities.invokeLater(task);
		}
	}

	// state 0 is standing still: stops a move under way and says whether there was one
	public boolean requestState(int state) {
		// Whatever state is passed, a running move is stopped through checkZero(0.0), which halts
		// the mover thread and returns -1 because the speed is 0.
		OutputPort handler = AppState.currentHandler;
		if (handler != null && handler.isActive()) {
			handler.checkZero(0.0);
			return true;
		}
		return false;
	}

	// moves to the target, kept inside the soft limits
	public void advanceTo(int when, double target) {
		// A limit at or beyond 200 in size counts as unset and does not clamp; with limits -200
		// and 50, a target of 80 becomes 50 and a target of -500 stays -500. The handler's own
		// clamp still applies inside evaluate.
		double to = target;
		if (AppState.lowerLimit > -200.0 && to < AppState.lowerLimit) {
			to = AppState.lowerLimit;
		}
		if (AppState.upperLimit < 200.0 && to > AppState.upperLimit) {
			to = AppState.upperLimit;
		}
		final double position = to;
		// The limits are applied when the call is made; if the handler is gone by the time a
		// posted move runs, the move is dropped.
		later(when, () -> {
			if (AppState.currentHandler != null) {
				AppState.currentHandler.evaluate(0, position, 0.001);
			}
		});
	}

	public void stepForward(ActionEvent e) {
		moveAtSpeed(e, 1.0);
	}

	public void stepBack(ActionEvent e) {
		moveAtSpeed(e, -1.0);
	}

	// a key held or a button clicked moves at the rail's top speed; the key's release or a second click stops
	private void moveAtSpeed(ActionEvent e, double direction) {
		// A release, or a button click while a move runs, stops: requestState is called again
		// because a release short-circuits the test before calling it, and on a click the second
		// call finds nothing moving. So a second click stops what the first click began.
		if (RELEASED.equals(e.getActionCommand()) || (e.getSource() instanceof AbstractButton && requestState(0))) {
			requestState(0);
			return;
		}
		// Needs a loaded handler; a speed thread starts only when nothing is moving, so further
		// press events during a move start no second thread.
		if (!AppState.currentHandler.isActive()) {
			new Thread(new SpeedMoveTask(this, direction * AppState.currentHandler.getTopSpeed())).start();
		}
	}

	public void scheduleStart(int when, double value) {
		later(when, new ValueUpdater(this, value));
	}

	public void scheduleStop(int when, double value) {
		later(when, new ValueUpdater2(this, value));
	}

	public void scheduleLowerLimit(int when, double value) {
		later(when, new RateUpdater(this, value));
	}

	public void scheduleUpperLimit(int when, double value) {
		later(when, new ScaleUpdater(this, value));
	}

	/**
	 * Always posted to the event queue, whatever thread calls it.
	 */
	public void showPosition(double position) {
		SwingUtilities.invokeLater(new ZoomUpdater(this, position));
	}

	public void setCurrentValue(double position) {
		// Needs a loaded handler; OutputPort stores the value and passes it on to AppState.
		AppState.currentHandler.setCurrentValue(position);
	}

	public void showStatus(String text) {
		statusLabel.setText(text);
	}

	// the release of a press and hold: stops the move and shows the points again
	public void refreshFields(int when) {
		// The stop happens at once on every path; only the field redraw follows the when rule.
		requestState(0);
		later(when, this::updateFields);
	}

	public void showStopped(int when) {
		later(when, () -> {
			showStatus("Stopped");
			applyStepFields(0);
		});
	}

	public void refreshLabels(int when) {
		later(when, () -> {
			// The count comes from AppState.positions() at the moment the task runs.
			shotsLabel.setText(AppState.positions() + " positions");
		});
	}

	// takes the jog and step fields, putting back a value that does not parse
	public void applyStepFields(int when) {
		later(when, () -> {
			// Unit and multiplier are stored before their product is formatted, e.g. 0.5 and 4
			// hand 2 to TextUpdater on the event queue; the step follows.
			AppState.stepUnit = parse(stepUnitField, AppState.stepUnit);
			AppState.stepMultiplier = parse(stepMultiplierField, AppState.stepMultiplier);
			AppState.step = parse(stepField, AppState.step);
			SwingUtilities.invokeLater(new TextUpdater(this, AppState.numberFormat.format(AppState.stepUnit * AppState.stepMultiplier)));
			// Runs at once, inside this same task, so the count reflects the step just read.
			refreshLabels(0);
		});
	}

	/**
	 * Parses with the shared number format and writes the result back, so text that does not parse
	 * reverts to the old value and a parsed one is shown normalised; DecimalFormat needs only a
	 * leading number, so trailing text is dropped.
	 */
	private static double parse(JTextField field, double old) {
		double result = old;
		try {
			result = AppState.numberFormat.parse(field.getText()).doubleValue();
		} catch (ParseException e) {
			// the old value stays
		}
		field.setText(AppState.numberFormat.format(result));
		return result;
	}

	public void applyMode(int when) {
		later(when, new ModeRefresher(this));
		// The calculator refresh runs straight away, whatever when says.
		if (AppState.calculatorFrame != null) {
			AppState.calculatorFrame.refresh();
		}
	}

	public void refreshOutputs() {
		// The handler is read when the posted task runs, so the label shows the state at that
		// moment; with no handler it reads Output off as text.
		SwingUtilities.invokeLater(() -> {
			OutputPort handler = AppState.currentHandler;
			boolean on = handler != null && handler.isOutput();
			if (handler != null && handler.hasIcons()) {
				// Text and icon are cleared in turn so the label never shows both.
				outputLabel.setText(null);
				outputLabel.setIcon(new LineIcon(on));
			} else {
				outputLabel.setIcon(null);
				outputLabel.setText(on ? "Output on" : "Output off");
			}
		});
	}

	// the output line as a small lamp
	private static class LineIcon implements Icon {
		/**
		 * Fixed at construction, so each refresh builds a new icon.
		 */
		private final boolean on;

		LineIcon(boolean on) {
			this.on = on;
		}

		public void paintIcon(Component c, Graphics g, int x, int y) {
			g.setColor(on ? Color.GREEN : Color.GRAY);
			g.fillOval(x, y, 12, 12);
		}

		public int getIconWidth() {
			return 12;
		}

		public int getIconHeight() {
			return 12;
		}
	}

	// points outside the soft limits are shown in the alert colour
	public void refreshColors() {
		startField.setForeground(outside(AppState.startValue) ? AppState.alertColor : AppState.normalColor);
		stopField.setForeground(outside(AppState.stopValue) ? AppState.alertColor : AppState.normalColor);
	}

	private static boolean outside(double point) {
		// Uses the same unset rule as advanceTo: start 120 with upper limit 100 is outside, with
		// upper limit 200 it is not.
		return (AppState.lowerLimit > -200.0 && point < AppState.lowerLimit) || (AppState.upperLimit < 200.0 && point > AppState.upperLimit);
	}

	public void refresh() {
		// Does nothing with no rail; otherwise each call starts a new thread.
		if (AppState.currentHandler != null) {
			new Thread(new RefreshDelayTask(this)).start();
		}
	}

	public void reloadItems() {
		refreshOutputs();
	}

	public void removeEntry(String name) {
		// An unknown name changes nothing. Otherwise any loaded rail is disposed, which stops its
		// motion and turns its output off, and then cleared, so the buttons disable.
		int index = ByteArrayUtil.indexOfFirstColumn(AppState.records, name);
		if (index == -1) {
			return;
		}
		AppState.records.remove(index);
		runCombo.removeItem(name);
		if (AppState.currentHandler != null) {
			AppState.currentHandler.dispose();
			AppState.currentHandler = null;
		}
		updateFields();
		updateButtonStates();
	}

	public void loadSelectedRail() {
		// Both post a LoadSelectedTask and differ only in the flag passed to it.
		SwingUtilities.invokeLater(new LoadSelectedTask(this, false));
	}

	public void retryLoad() {
		SwingUtilities.invokeLater(new LoadSelectedTask(this, true));
	}

	public void setControlsEnabled(boolean enabled) {
		for (JComponent c : controls) {
			c.setEnabled(enabled);
		}
	}

	public void updateButtonStates() {
		boolean loaded = AppState.currentHandler != null;
		setControlsEnabled(loaded);
		positionField.setEditable(loaded);
		// The jog fields stay editable without a rail, since they only set AppState values; the
		// position field needs a rail to move it.
		stepUnitField.setEditable(true);
		stepMultiplierField.setEditable(true);
	}

	public void updateFields() {
		startField.setText(AppState.numberFormat.format(AppState.startValue));
		stopField.setText(AppState.numberFormat.format(AppState.stopValue));
		lowerLimitField.setText(AppState.numberFormat.format(AppState.lowerLimit));
		upperLimitField.setText(AppState.numberFormat.format(AppState.upperLimit));
		stepUnitField.setText(AppState.numberFormat.format(AppState.stepUnit));
		stepMultiplierField.setText(AppState.numberFormat.format(AppState.stepMultiplier));
		stepField.setText(AppState.numberFormat.format(AppState.step));
		refreshColors();
		// Runs after the fields and colours are set, posting whether no rail is loaded.
		SwingUtilities.invokeLater(new VisibilityTask(this, AppState.currentHandler == null));
	}

	// the moving state: editing is locked while the rail moves
	public void setMoving(boolean moving) {
		// Posted to the event queue, so any thread may call it; the task receives the editable
		// flag, the inverse of moving.
		SwingUtilities.invokeLater(new EditableStateTask(this, !moving));
	}

	public void logCurrentValue() {
		OutputPort handler = AppState.currentHandler;
		if (handler != null) {
			System.out.println(AppState.numberFormat.format(handler.getCurrentValue()));
		}
	}

	public void startRun(ActionEvent e) {
		// A request is ignored while an earlier run thread is alive, so runs do not overlap.
		if (AppState.taskThread != null && AppState.taskThread.isAlive()) {
			return;
		}
		showStatus("Running");
		AppState.taskThread = new Thread(() -> {
			AppState.runSeries(null);
			SwingUtilities.invokeLater(new RefreshTask(this));
			// RefreshTask is posted either way; Done is posted only when the thread was not
			// interrupted.
			if (!Thread.currentThread().isInterrupted()) {
				SwingUtilities.invokeLater(() -> showStatus("Done"));
			}
		});
		AppState.taskThread.start();
	}

	// a line from a status client is a position to move to, as one typed in
	public void handle(String line, Socket socket, BufferedReader reader, BufferedWriter writer) {
		SwingUtilities.invokeLater(() -> {
			// Each line is trimmed and posted as if typed and entered, so it passes through the
			// position field's listener and parse.
			positionField.setText(line.trim());
			positionField.postActionEvent();
		});
	}

	// modes: bit 0 shows the points, bit 1 the limits, bit 2 the run
	private void showMode(int mode) {
		pointsPanel.setVisible((mode & 1) != 0);
		limitsPanel.setVisible((mode & 2) != 0);
		runPanel.setVisible((mode & 4) != 0);
		// pack resizes the window to fit the panels now shown.
		pack();
	}

	/**
	 * One entry point per mode, 0 to 7, matching the mode combo indexes.
	 */
	public void showModeZero() {
		showMode(0);
	}

	public void showModeOne() {
		showMode(1);
	}

	public void showModeTwo() {
		showMode(2);
	}

	public void showModeThree() {
		showMode(3);
	}

	public void showModeFour() {
		showMode(4);
	}

	public void showModeFive() {
		showMode(5);
	}

	public void showModeSix() {
		showMode(6);
	}

	public void showModeSeven() {
		showMode(7);
	}

	JButton getPrevButton() {
		return prevButton;
	}

	JButton getNextButton() {
		return nextButton;
	}

	/**
	 * Static accessors give the listener and action classes the private fields through a frame
	 * reference.
	 */
	static JComboBox<String> getRunCombo(SimulationFrame f) {
		return f.runCombo;
	}

	static JComboBox<String> getModeCombo(SimulationFrame f) {
		return f.modeCombo;
	}

	static JTextField getStartField(SimulationFrame f) {
		return f.startField;
	}

	static JTextField getStopField(SimulationFrame f) {
		return f.stopField;
	}

	static JTextField getLowerLimitField(SimulationFrame f) {
		return f.lowerLimitField;
	}

	static JTextField getUpperLimitField(SimulationFrame f) {
		return f.upperLimitField;
	}

	static JTextField getStepUnitField(SimulationFrame f) {
		return f.stepUnitField;
	}

	static JTextField getStepMultiplierField(SimulationFrame f) {
		return f.stepMultiplierField;
	}

	static JLabel getErrorLabel(SimulationFrame f) {
		return f.errorLabel;
	}

	static JButton getMenuButton(SimulationFrame f) {
		return f.menuButton;
	}

	static JPopupMenu getTrayMenu(SimulationFrame f) {
		return f.trayMenu;
	}

	static JMenu getToolsMenu(SimulationFrame f) {
		return f.toolsMenu;
	}

	static boolean isStartKeyHeld(SimulationFrame f) {
		return f.startKeyHeld;
	}

	static void setStartKeyHeld(SimulationFrame f, boolean startKeyHeld) {
		f.startKeyHeld = startKeyHeld;
	}

	static boolean isStopKeyHeld(SimulationFrame f) {
		return f.stopKeyHeld;
	}

	static void setStopKeyHeld(SimulationFrame f, boolean stopKeyHeld) {
		f.stopKeyHeld = stopKeyHeld;
	}
}
