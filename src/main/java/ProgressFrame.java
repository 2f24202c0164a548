/*
 * Builds a fixed-size, always-on-top window holding a heading, a progress bar, a status label, an
 * interrupt button and a read-only editor pane whose text embeds the status label's font family,
 * weight and size. The constructor publishes the bar and label through static fields so other code
 * can reach them. As its last step it starts a ShutdownTask on a new thread kept in
 * AppState.taskThread. Progress changes go through updateProgress, which posts a ProgressUpdater
 * to the Swing event thread rather than touching the bar directly.
 */
import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

public class ProgressFrame extends JFrame {
	private static final long serialVersionUID = 1L;
	/**
	 * Static, so each new ProgressFrame replaces the label and bar seen by other code; only the
	 * most recently constructed frame's components are reachable here.
	 */
	public static JLabel statusLabel;
	public  static JProgressBar progressBar;

	private static final char[] KEY = { 108, 19, 109, 19, 86 };

	private static final String[] strings = {
		decipher(""), decipher(""), decipher(""), decipher(""), decipher(""), decipher(""),
		decipher(""), decipher(""), decipher(""), decipher(""), decipher(""), decipher(""),
		decipher(""), decipher(""), decipher(""), decipher(""), decipher(""), decipher(""),
		decipher(""), decipher(""), decipher(""), decipher(""), decipher(""), decipher("")
	};

	// Undoes the XOR mask applied to the constant strings.
	private static String decipher(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			// The key repeats every five characters, so character 7 is combined with KEY[2].
			chars[i] = (char) (chars[i] ^ KEY[i % 5]);
		}
		return new String(chars).intern();
	}

	public ProgressFrame() {
		this.setTitle(strings[5]);

		// stay on top
		this.setAlwaysOnTop(true);

		// exit the program when the window is closed
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		this.setResizable(false);

		// make the layout and add elements to it
		this.getContentPane().setLayout(new FormLayout(new ColumnSpec[] {
			FormFactory.DEFAULT_COLSPEC,
			FormFactory.RELATED_GAP_COLSPEC,
			FormFactory.GLUE_COLSPEC,
			FormFactory.RELATED_GAP_COLSPEC,
			FormFactory.DEFAULT_COLSPEC,
			FormFactory.RELATED_GAP_COLSPEC,
			FormFactory.GLUE_COLSPEC,
			FormFactory.RELATED_GAP_COLSPEC,
			FormFactory.DEFAULT_COLSPEC,
			FormFactory.RELATED_GAP_COLSPEC,
			FormFactory.GLUE_COLSPEC,
			FormFactory.RELATED_GAP_COLSPEC,
			FormFactory.DEFAULT_COLSPEC
		}, new RowSpec[] {
			FormFactory.DEFAULT_ROWSPEC,
			FormFactory.RELATED_GAP_ROWSPEC,
			FormFactory.DEFAULT_ROWSPEC,
			FormFactory.RELATED_GAP_ROWSPEC,
			FormFactory.DEFAULT_ROWSPEC,
			FormFactory.RELATED_GAP_ROWSPEC,
			FormFactory.PREF_ROWSPEC,
			FormFactory.RELATED_GAP_ROWSPEC,
			FormFactory.DEFAULT_ROWSPEC,
			FormFactory.RELATED_GAP_ROWSPEC,
			FormFactory.GLUE_ROWSPEC,
			FormFactory.RELATED_GAP_ROWSPEC,
			FormFactory.DEFAULT_ROWSPEC
		}));

		// heading label
		JLabel label = new JLabel(strings[19]);
		// Spans all 13 columns so the heading takes the full window width; the bar, status label
		// and pane below are placed the same way.
		this.getContentPane().add(label, new CellConstraints(1, 1, 13, 1));

		// progress bar to display completion progress
		progressBar = new JProgressBar(JProgressBar.HORIZONTAL, 0, 255);
		// The range is 0 to 255, so with string painting on, a value of 128 shows as 50% because
		// 128/255 is about 0.502.
		progressBar.setStringPainted(true);
		this.getContentPane().add(progressBar, new CellConstraints(1, 3, 13, 1));

		// status label
		statusLabel = new JLabel(strings[20]);
		this.getContentPane().add(statusLabel, new CellConstraints(1, 5, 13, 1));

		// interrupt button
		JButton button = new JButton(strings[16]);
		button.addActionListener(new InterruptListener(this));
		// The button sits alone in the bottom-right cell, column 13 of row 13.
		this.getContentPane().add(button, new CellConstraints(13, 13));

		// get the properties of the font
		Font font = statusLabel.getFont();
		// Font facts are read from the status label, so the pane text follows whatever font the
		// look and feel gives that label.
		StringBuffer fontStyle = new StringBuffer(strings[21] + font.getFamily() + "");
		fontStyle.append(strings[1] + (font.isBold() ? strings[14] : strings[2]) + "");
		fontStyle.append(strings[7] + font.getSize() + strings[22]);

		// pane contents built from the font properties, shown in a
		// non-editable JEditorPane
		String paneText = strings[13] + fontStyle + strings[8] + strings[17] + strings[15] + strings[3] + strings[9] + strings[18];
		// The first argument is the content type handed to JEditorPane, which picks the editor kit
		// used to render paneText.
		JEditorPane pane = new JEditorPane(strings[23], paneText);
		pane.setEditable(false);

		// handle link events
		pane.addHyperlinkListener(new HyperlinkHandler(this));
		// Spans rows 7 to 11, which include the glue row 11, so the pane takes any spare vertical
		// space in the layout.
		this.getContentPane().add(pane, new CellConstraints(1, 7, 13, 5));

		// window icons
		this.setIconImages(AppState.iconImages);

		// Started only after every component and listener is in place; the thread handle is kept
		// in AppState so other code can reach it.
		ShutdownTask shutdownTask = new ShutdownTask(this);
		AppState.taskThread = new Thread(shutdownTask);
		AppState.taskThread.start();
	}

	public void updateProgress(final int value) {
		// The lock only serialises the posting of updates; the bar itself changes later on the
		// event thread, in the order the ProgressUpdaters were posted.
		synchronized (this) {
			SwingUtilities.invokeLater(new ProgressUpdater(this, value));
		}
	}
}
