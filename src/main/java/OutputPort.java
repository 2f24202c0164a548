import java.text.DecimalFormat;

/**
 * A loaded rail: its position, its moving state and its output line (the
 * camera's shutter). No hardware protocol is spoken: the motion is computed
 * here, by DistanceMoveTask on a thread of its own, and the output line is a
 * state held and reported to the main window.
 */
public abstract class OutputPort {
	protected final DecimalFormat formatter;
	protected String[] record;
	private volatile double position;
	private volatile boolean moving;
	private volatile boolean output;
	private boolean icons;
	private BooleanSetter listener;
	private Thread mover;

	protected OutputPort(DecimalFormat formatter) {
		this.formatter = formatter;
	}

	// top speed in units per second, and the time to reach it
	abstract double getTopSpeed();

	abstract double getRampTime();

	// takes the rail record and returns its values, or null when it cannot be used
	abstract String[] load(String[] record);

	// opens the parameter dialog of this kind of rail
	abstract void showDialog();

	// where a move to the target ends for this rail
	double clamp(double target) {
		return target;
	}

	public double getCurrentValue() {
		return position;
	}

	public void setCurrentValue(double value) {
		position = value;
		AppState.setCurrentValue(value);
	}

	public boolean isActive() {
		return moving;
	}

	public void setMoving(boolean moving) {
		this.moving = moving;
		BooleanSetter l = listener;
		if (l != null) {
			l.setEnabled(moving);
		}
	}

	public void setListener(BooleanSetter listener) {
		this.listener = listener;
	}

	// kind 0 moves to the position value, kind 1 by the distance value
	public synchronized void evaluate(int kind, double value, double tolerance) {
		halt();
		double distance = clamp(kind == 1 ? position + value : value) - position;
		if (Math.abs(distance) < tolerance) {
			return;
		}
		setMoving(true);
		mover = new Thread(new DistanceMoveTask(this, distance));
		mover.start();
	}

	// moves towards the upper (speed above 0) or lower soft limit; speed 0 stops
	public synchronized int checkZero(double speed) {
		halt();
		double target = speed > 0 ? AppState.upperLimit : AppState.lowerLimit;
		if (speed == 0 || Math.abs(clamp(target) - position) < 0.001) {
			return -1;
		}
		evaluate(0, target, 0.001);
		return 0;
	}

	private void halt() {
		Thread t = mover;
		if (t != null && t.isAlive()) {
			t.interrupt();
			try {
				t.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	// reports the position and the moving state again
	public void refresh() {
		AppState.setCurrentValue(position);
		setMoving(moving);
	}

	public boolean isOutput() {
		return output;
	}

	public void setOutput(boolean on) {
		output = on;
		if (AppState.simulationFrame != null) {
			AppState.simulationFrame.refreshOutputs();
		}
	}

	// whether the main window shows the output line as an icon or as text
	public boolean hasIcons() {
		return icons;
	}

	public void setIcons(boolean icons) {
		this.icons = icons;
	}

	// a command line for the rail; with no device behind it, it goes to the status clients
	public void write(String line) {
		ChatServer.broadcast(line + "\n");
	}

	public void dispose() {
		checkZero(0.0);
		listener = null;
		output = false;
	}
}
