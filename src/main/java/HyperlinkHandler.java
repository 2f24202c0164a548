import java.awt.Desktop;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Opens an activated link of an editor pane in the desktop's browser.
 */
class HyperlinkHandler implements HyperlinkListener {
	final Object owner;

	HyperlinkHandler(Object owner) {
		this.owner = owner;
	}

	@Override
	public void hyperlinkUpdate(HyperlinkEvent event) {
		if (event.getEventType() != HyperlinkEvent.EventType.ACTIVATED) {
			return;
		}
		try {
			Desktop.getDesktop().browse(event.getURL().toURI());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
