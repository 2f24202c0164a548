/*
 * Holds the program's shared settings and window references in static fields, fills them with
 * defaults in initialize, overwrites them from the settings file in loadData and writes them back
 * in saveData. loadData falls back to values that initialize set, so initialize must run first.
 * runSeries drives a whole run of shots through the handler in currentHandler, with positions
 * giving the count of stops, and stopPlayback ends a run by interrupting taskThread. The
 * calculator's inputs and results are kept here as well, so the windows share one copy of them.
 */
import java.awt.Color;
import java.awt.Image;
import java.io.PrintStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Properties;

import javax.swing.JSlider;

/**
 * The program's global state: the windows, the current rail handler, the
 * stored points, the run settings and the calculator's inputs and results,
 * with the settings file that keeps them between starts.
 */
public class AppState {
	/**
	 * Read by loadData and written back by saveData.
	 */
	public static String settingsFile = "focusrail-settings.xml";

	public static String version = "1.0";
	public static int appRevision;
	/**
	 * Passed to every numeric read and write in loadData and saveData, so it must be set before
	 * either runs, and the file is read in the same notation it was written in.
	 */
	public static DecimalFormat numberFormat;
	public static DecimalFormatSymbols formatSymbols;
	public static ArrayList<Image> iconImages = new ArrayList<Image>();
	public static PrintStream logStream;
	public static boolean logToFile, checkForUpdates, showProgressFrame, showCalculator, alignCalculator, suppressUpdates;
	public static int port;

	// windows and their names, with the default bounds of those that WindowLayoutStore restores
	public static SimulationFrame simulationFrame;
	public static LoanCalculatorFrame calculatorFrame;
	public static ProgressFrame progressFrame;
	public static ComponentAligner aligner;
	public static String simulationFrameName, calculatorFrameName, progressFrameName, auxiliaryFrameName;
	/**
	 * Default bounds come from initialize: the primary window sits at 100,50 and is 520 wide, so
	 * the secondary one at x 620 starts at its right edge.
	 */
	public static int primaryFrameX, primaryFrameY, primaryFrameWidth, primaryFrameHeight;
	public static int secondaryFrameX, secondaryFrameY, secondaryFrameWidth, secondaryFrameHeight;
	public static int auxiliaryFrameX, auxiliaryFrameY, auxiliaryFrameWidth, auxiliaryFrameHeight;
	public static Color normalColor, warnColor, alertColor;

	// the rail: saved records (name, kind, values...), the loaded handler, the stored points
	public static ArrayList<String[]> records = new ArrayList<String[]>();
	/**
	 * runSeries reads this once when it starts, so replacing the handler mid-run does not redirect
	 * that run; stopPlayback uses whatever handler is current.
	 */
	public static OutputPort currentHandler;
	public static double startValue, stopValue;
	public static double lowerLimit, upperLimit; // lower and upper soft limit, -200 and 200 mean none
	public static double defaultRange;
	public static double step, stepUnit, stepMultiplier;
	public static int mode;
	public static boolean showIcons;
	/**
	 * stopPlayback interrupts this thread; runSeries answers an interrupt by ending the move and
	 * leaving the flag set.
	 */
	public static Thread taskThread;

	// run settings and their defaults
	public static int pages, summaryInterval;
	public static double interval, delay, duration, detailInterval, primaryAmount, secondaryAmount;
	public static int defaultPages;
	/**
	 * defaultSummaryInterval is a double while summaryInterval is an int; loadData casts it, so
	 * its default 0 gives 0, and runSeries then sends no progress messages.
	 */
	public static double defaultInterval, defaultDelay, defaultDuration, defaultDetailInterval, defaultSummaryInterval, defaultPrimaryAmount, defaultSecondaryAmount;

	// camera profiles
	public static EntryList entryList;
	public static ItemList itemList;

	// calculator: presets (name and three inputs), inputs and results
	public static ArrayList<String[]> rows = new ArrayList<String[]>();
	public static int selectedRow;
	public static ArrayList<String> history = new ArrayList<String>();
	public static JSlider sensorSlider; // the calculator's sensor width slider, in mm
	public static double baseMagnification, magnification, firstEnd, secondEnd, railFirstEnd, fNumber, pupilFactor, circleOfConfusion, subjectDepth;
	public static double diffractionRatio, stepRatio, inputStepRatio, ratioLimit, nearLimit, farLimit;
	public static double railSecondEnd; // the second end of the extension in mode 7 (the rail's stop)

	/**
	 * Sets window names, bounds, colours and the fallbacks loadData uses when a key is missing;
	 * loadData passes the current stepUnit, stepMultiplier, mode, showCalculator, alignCalculator
	 * and the four calculator inputs as its defaults, so this must run before it.
	 */
	public static void initialize() {
		simulationFrameName = "main";
		calculatorFrameName = "calculator";
		progressFrameName = "progress";
		auxiliaryFrameName = "profiles";
		primaryFrameX = 100;
		primaryFrameY = 50;
		primaryFrameWidth = 520;
		primaryFrameHeight = 440;
		secondaryFrameX = 620;
		secondaryFrameY = 50;
		secondaryFrameWidth = 720;
		secondaryFrameHeight = 440;
		auxiliaryFrameX = 150;
		auxiliaryFrameY = 100;
		auxiliaryFrameWidth = 420;
		auxiliaryFrameHeight = 360;
		normalColor = Color.BLACK;
		warnColor = new Color(200, 120, 0);
		alertColor = Color.RED;
		defaultRange = 200.0;
		stepUnit = 0.1;
		stepMultiplier = 1.0;
		defaultPages = 1;
		defaultInterval = 1.0;
		defaultDelay = 1.0;
		defaultDuration = 0.2;
		defaultDetailInterval = 0.5;
		defaultSummaryInterval = 0;
		defaultPrimaryAmount = 0.0;
		defaultSecondaryAmount = 0.0;
		mode = 7;
		showCalculator = true;
		alignCalculator = true;
		baseMagnification = 1.0;
		fNumber = 8.0;
		pupilFactor = 1.0;
		circleOfConfusion = 30.0;
		railFirstEnd = 10.0;
		ratioLimit = 1.0;
		railSecondEnd = 0.0;
		firstEnd = 0.0;
		secondEnd = 0.0;
		subjectDepth = 0.0;
	}

	/**
	 * Each setting falls back to its default when absent; flags are stored as integers and any
	 * nonzero value counts as true.
	 */
	public static void loadData() {
		Properties p = new Properties();
		PropertyUtil.loadProperties(p, settingsFile);
		pages = PropertyUtil.getIntProperty(null, p, "pages", defaultPages, numberFormat);
		interval = PropertyUtil.getDoubleProperty(null, p, "interval", defaultInterval, numberFormat);
		delay = PropertyUtil.getDoubleProperty(null, p, "delay", defaultDelay, numberFormat);
		duration = PropertyUtil.getDoubleProperty(null, p, "duration", defaultDuration, numberFormat);
		detailInterval = PropertyUtil.getDoubleProperty(null, p, "detailInterval", defaultDetailInterval, numberFormat);
		summaryInterval = PropertyUtil.getIntProperty(null, p, "summaryInterval", (int) defaultSummaryInterval, numberFormat);
		primaryAmount = PropertyUtil.getDoubleProperty(null, p, "primaryAmount", defaultPrimaryAmount, numberFormat);
		secondaryAmount = PropertyUtil.getDoubleProperty(null, p, "secondaryAmount", defaultSecondaryAmount, numberFormat);
		startValue = PropertyUtil.getDoubleProperty(null, p, "startValue", 0.0, numberFormat);
		stopValue = PropertyUtil.getDoubleProperty(null, p, "stopValue", 10.0, numberFormat);
		// The soft limits live under the keys value and range rather than their field names;
		// saveData writes the same keys, so both sides must change together.
		lowerLimit = PropertyUtil.getDoubleProperty(null, p, "value", -200.0, numberFormat);
		upperLimit = PropertyUtil.getDoubleProperty(null, p, "range", 200.0, numberFormat);
		step = PropertyUtil.getDoubleProperty(null, p, "step", 1.0, numberFormat);
		stepUnit = PropertyUtil.getDoubleProperty(null, p, "stepUnit", stepUnit, numberFormat);
		stepMultiplier = PropertyUtil.getDoubleProperty(null, p, "stepMultiplier", stepMultiplier, numberFormat);
		mode = PropertyUtil.getIntProperty(null, p, "mode", mode, numberFormat);
		port = PropertyUtil.getIntProperty(null, p, "port", 0, numberFormat);
		showProgressFrame = PropertyUtil.getIntProperty(null, p, "showProgressFrame", 0, numberFormat) != 0;
		showCalculator = PropertyUtil.getIntProperty(null, p, "showCalculator", showCalculator ? 1 : 0, numberFormat) != 0;
		alignCalculator = PropertyUtil.getIntProperty(null, p, "alignCalculator", alignCalculator ? 1 : 0, numberFormat) != 0;
		checkForUpdates = PropertyUtil.getIntProperty(null, p, "checkForUpdates", 0, numberFormat) != 0;
		logToFile = PropertyUtil.getIntProperty(null, p, "logToFile", 0, numberFormat) != 0;
		// The calculator inputs are likewise stored under baseValue, vcc, factor and limit,
		// matching the keys saveData writes.
		baseMagnification = PropertyUtil.getDoubleProperty(null, p, "baseValue", baseMagnification, numberFormat);
		fNumber = PropertyUtil.getDoubleProperty(null, p, "vcc", fNumber, numberFormat);
		pupilFactor = PropertyUtil.getDoubleProperty(null, p, "factor", pupilFactor, numberFormat);
		circleOfConfusion = PropertyUtil.getDoubleProperty(null, p, "limit", circleOfConfusion, numberFormat);
		PropertyUtil.loadTable(null, p, "records", records, 4);
		PropertyUtil.loadTable(null, p, "rows", rows, 4);
		// With no rail records stored, two are supplied: one of four fields with an empty kind,
		// and one of the dialog kind whose ten fields match DialogController's defaults (start 0,
		// end 100, level 5, scale 10, offset 0, ramp 0.5, mode 1, flag off).
		if (records.isEmpty()) {
			records.add(new String[] { "rail", "", "5", "0.5" });
			records.add(new String[] { "rail 2", "dialog", "0", "100", "5", "10", "0", "0.5", "1", "0" });
		}
	}

	/**
	 * Starts from the stored file, so keys this method does not set, such as port, showCalculator,
	 * showProgressFrame, checkForUpdates and logToFile, are written back as they were read.
	 */
	public static void saveData() {
		Properties p = new Properties();
		PropertyUtil.loadProperties(p, settingsFile);
		PropertyUtil.setIntProperty(p, "pages", pages, numberFormat);
		PropertyUtil.setDoubleProperty(p, "interval", interval, numberFormat);
		PropertyUtil.setDoubleProperty(p, "delay", delay, numberFormat);
		PropertyUtil.setDoubleProperty(p, "duration", duration, numberFormat);
		PropertyUtil.setDoubleProperty(p, "detailInterval", detailInterval, numberFormat);
		PropertyUtil.setIntProperty(p, "summaryInterval", summaryInterval, numberFormat);
		PropertyUtil.setDoubleProperty(p, "primaryAmount", primaryAmount, numberFormat);
		PropertyUtil.setDoubleProperty(p, "secondaryAmount", secondaryAmount, numberFormat);
		PropertyUtil.setDoubleProperty(p, "startValue", startValue, numberFormat);
		PropertyUtil.setDoubleProperty(p, "stopValue", stopValue, numberFormat);
		PropertyUtil.setDoubleProperty(p, "value", lowerLimit, numberFormat);
		PropertyUtil.setDoubleProperty(p, "range", upperLimit, numberFormat);
		PropertyUtil.setDoubleProperty(p, "step", step, numberFormat);
		PropertyUtil.setDoubleProperty(p, "stepUnit", stepUnit, numberFormat);
		PropertyUtil.setDoubleProperty(p, "stepMultiplier", stepMultiplier, numberFormat);
		PropertyUtil.setIntProperty(p, "mode", mode, numberFormat);
		PropertyUtil.setIntProperty(p, "alignCalculator", alignCalculator ? 1 : 0, numberFormat);
		PropertyUtil.setDoubleProperty(p, "baseValue", baseMagnification, numberFormat);
		PropertyUtil.setDoubleProperty(p, "vcc", fNumber, numberFormat);
		PropertyUtil.setDoubleProperty(p, "factor", pupilFactor, numberFormat);
		PropertyUtil.setDoubleProperty(p, "limit", circleOfConfusion, numberFormat);
		PropertyUtil.storeTable(p, "records", records);
		PropertyUtil.storeTable(p, "rows", rows);
		PropertyUtil.storeProperties(p, settingsFile);
	}

	/**
	 * The preset names: the first entry of each calculator row.
	 */
	public static String[] getPresetNames() {
		return ByteArrayUtil.getFirstColumn(rows);
	}

	// the position the current handler reports, shown in the main window
	public static void setCurrentValue(double position) {
		// A position reported before the main window exists is dropped.
		if (simulationFrame != null) {
			simulationFrame.showPosition(position);
		}
	}

	/*
	 * The series of shots: from the start point to the stop point by the step,
	 * waiting primaryAmount seconds first; at each position the rail settles for
	 * delay seconds, the camera fires pages times (duration on, interval off),
	 * then detailInterval seconds pass; every summaryInterval positions the
	 * clients are told how far it is, and secondaryAmount seconds end it.
	 * Interrupting the thread ends it and leaves it interrupted.
	 */
	public static void runSeries(ProgressFrame progress) {
		// Read once so the whole run uses one handler; with none loaded the method returns at
		// once, before any wait.
		OutputPort handler = currentHandler;
		if (handler == null) {
			return;
		}
		// The sign of step is ignored and the direction comes from start and stop: start 10, stop
		// 0, step 2 gives the six positions 10, 8, 6, 4, 2, 0.
		double increment = Math.abs(step);
		int count = positions();
		double direction = stopValue < startValue ? -1.0 : 1.0;
		try {
			// Seconds become whole milliseconds by truncation, so a value of 0.2 waits 200 ms.
			Thread.sleep((long) (primaryAmount * 1000.0));
			for (int i = 0; i < count; i++) {
				// Each target is computed from i rather than added up step by step, so rounding
				// does not build up over a long run.
				handler.evaluate(0, startValue + direction * i * increment, 0.001);
				// Polls every 20 ms until the move has ended, so settling and firing only start at
				// the new position.
				while (handler.isActive()) {
					Thread.sleep(20L);
				}
				Thread.sleep((long) (delay * 1000.0));
				// The shots run on their own thread while this one waits in join; an interrupt
				// during the wait is passed on to the shot thread and rethrown to end the run.
				Thread pulse = new Thread(new PulseTask(handler, pages, duration, interval));
				pulse.start();
				try {
					pulse.join();
				} catch (InterruptedException e) {
					pulse.interrupt();
					throw e;
				}
				if (progress != null) {
					// Progress is on a 0 to 255 scale with integer division: after shot 5 of 11 it
					// is 255*5/11 = 115, and after the last shot it is exactly 255.
					progress.updateProgress(255 * (i + 1) / count);
				}
				// With summaryInterval 5 and 12 positions, messages go out after shots 5 and 10
				// only; zero or less sends none.
				if (summaryInterval > 0 && (i + 1) % summaryInterval == 0) {
					ChatServer.broadcast("shot " + (i + 1) + " of " + count + "\n");
				}
				Thread.sleep((long) (detailInterval * 1000.0));
			}
			Thread.sleep((long) (secondaryAmount * 1000.0));
		} catch (InterruptedException e) {
			// sleep and join clear the interrupt flag when they throw, so after the move is ended
			// the flag is set again for the caller to see.
			handler.checkZero(0.0);
			Thread.currentThread().interrupt();
		}
	}

	// how many positions the run takes from start to stop by the step
	public static int positions() {
		// The 1e-9 absorbs rounding in the division: start 0, stop 0.3, step 0.1 gives
		// 2.9999999999999996, which floors to 3 only with it, so 4 positions; a zero step gives a
		// single position.
		double increment = Math.abs(step);
		return increment == 0.0 ? 1 : (int) Math.floor(Math.abs(stopValue - startValue) / increment + 1e-9) + 1;
	}

	// ends the run of shots, if one is under way, and the move it makes
	public static void stopPlayback() {
		// The interrupt makes runSeries end its move itself, and checkZero is also called directly
		// so the move ends even when no run thread is alive.
		if (taskThread != null) {
			taskThread.interrupt();
		}
		if (currentHandler != null) {
			currentHandler.checkZero(0.0);
		}
	}
}
