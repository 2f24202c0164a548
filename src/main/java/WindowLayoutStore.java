import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.event.AWTEventListener;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowEvent;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import javax.swing.JFrame;

public class WindowLayoutStore implements AWTEventListener {
	private static final String fileName;

	private WindowLayoutStore() {
		frames = new HashMap<String, JFrame>();
	}

	public static WindowLayoutStore getInstance() {
		if (instance == null)
			instance = new WindowLayoutStore();
		return instance;
	}

	@Override
	public void eventDispatched(AWTEvent event) {
		try {
			if (event.getID() == WindowEvent.WINDOW_OPENED) {
				ComponentEvent comp = (ComponentEvent) event;
				if (comp.getComponent() instanceof JFrame)
					restoreBounds((JFrame) comp.getComponent());
			}
		} catch (Exception exception) {
			System.out.println(exception.toString());
		}
	}

	public static void restoreBounds(JFrame frame) {
		String displayName = frame.getName();
		if (displayName.compareTo(AppState.simulationFrameName) == 0
				|| displayName.compareTo(AppState.calculatorFrameName) == 0
				|| displayName.compareTo(AppState.progressFrameName) == 0
				|| displayName.compareTo(AppState.auxiliaryFrameName) == 0) {
			Properties properties = new Properties();
			PropertyUtil.loadProperties(properties, fileName);

			int x = 0;
			int y = 0;
			int width = 0;
			int height = 0;
			if (displayName.compareTo(AppState.simulationFrameName) == 0) {
				x = AppState.primaryFrameX;
				y = AppState.primaryFrameY;
				width = AppState.primaryFrameWidth;
				height = AppState.primaryFrameHeight;
			}
			if (displayName.compareTo(AppState.calculatorFrameName) == 0) {
				x = AppState.secondaryFrameX;
				y = AppState.secondaryFrameY;
				width = AppState.secondaryFrameWidth;
				height = AppState.secondaryFrameHeight;
			}
			if (displayName.compareTo(AppState.auxiliaryFrameName) == 0) {
				x = AppState.auxiliaryFrameX;
				y = AppState.auxiliaryFrameY;
				width = AppState.auxiliaryFrameWidth;
				height = AppState.auxiliaryFrameHeight;
			}
			if (displayName.compareTo(AppState.progressFrameName) == 0) {
				x = 100;
				y = 50;
				width = 375;
				height = 256;
			}
			String layout = PropertyUtil.getStringProperty(null, properties,
					displayName);
			if (layout != null) {
				String parts[] = layout.split("\t");
				try {
					x = AppState.numberFormat.parse(parts[0]).intValue();
					y = AppState.numberFormat.parse(parts[1]).intValue();
					width = AppState.numberFormat.parse(parts[2]).intValue();
					height = AppState.numberFormat.parse(parts[3]).intValue();
				} catch (ParseException e) {
				}
			}
			frame.setLocation(x, y);
			frame.setSize(new Dimension(width, height));
			instance.frames.put(displayName, frame);
			frame.validate();
		}
	}

	public static void saveBounds() {
		Properties properties = new Properties();
		PropertyUtil.loadProperties(properties, fileName);
		for (Iterator iterator = instance.frames.keySet().iterator(); iterator
				.hasNext();) {
			String displayName = (String) iterator.next();
			JFrame frame = instance.frames.get(displayName);
			String layout = "";
			layout = layout + frame.getX() + "\t";
			layout = layout + frame.getY() + "\t";
			layout = layout + frame.getWidth() + "\t";
			layout = layout + frame.getHeight();
			PropertyUtil.setStringProperty(properties, displayName, layout);
		}

		PropertyUtil.storeProperties(properties, fileName);
	}

	private static WindowLayoutStore instance;
	private Map<String, JFrame> frames;

	// XOR-decodes the file name
	static {
		String source = "";
		char chars[] = source.toCharArray();
		int length = chars.length;
		int keyIndex = 0;
		for (boolean pending = length > 0; pending;) {
			int pos = 0;
			do {
				if (pos >= length)
					break;
				int ch = chars[pos];
				switch (keyIndex % 5) {
				default:
					chars[pos] = (char) (ch ^ 0x39);
					break;
				case 0: // '\0'
					chars[pos] = (char) (ch ^ 0x2e);
					break;
				case 1: // '\001'
					chars[pos] = (char) (ch ^ 0x49);
					break;
				case 2: // '\002'
					chars[pos] = (char) (ch ^ 0x14);
					break;
				case 3: // '\003'
					chars[pos] = (char) (ch ^ 0x57);
					break;
				}
				keyIndex++;
				pos++;
			} while (true);
			pending = false;
		}

		fileName = (new String(chars)).intern();
	}
}
