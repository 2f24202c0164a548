import java.awt.Component;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.Timer;

/**
 * Keeps registered windows docked at the right edge of an anchor window:
 * when the anchor moves or changes size, each one follows after a delay.
 */
public class ComponentAligner extends ComponentAdapter {
	private Component anchor;
	private int delay;
	private final Map<Component, String> docked = new LinkedHashMap<Component, String>();

	public void setAnchor(Component anchor) {
		this.anchor = anchor;
		anchor.addComponentListener(this);
	}

	public void setDelay(int delay) {
		this.delay = delay;
	}

	public void register(Component component, String name) {
		docked.put(component, name);
		align(component);
	}

	public void detach(Component component) {
		docked.remove(component);
	}

	@Override
	public void componentMoved(ComponentEvent e) {
		for (Component c : docked.keySet()) {
			align(c);
		}
	}

	@Override
	public void componentResized(ComponentEvent e) {
		componentMoved(e);
	}

	private void align(Component component) {
		Timer timer = new Timer(delay, new MoveComponentAction(this, component, anchor.getX() + anchor.getWidth(), anchor.getY()));
		timer.setRepeats(false);
		timer.start();
	}
}
