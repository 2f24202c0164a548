/*
 * Shows an information dialog describing the default label font and the application's version and
 * revision. Each action reads the font from a fresh JLabel and builds text from a string table
 * plus AppState values. That text goes into a read-only JEditorPane whose hyperlinks are routed to
 * HyperlinkHandler, and the pane opens in an option-pane dialog at the mouse pointer. The table is
 * built once by the static initializer, which finishes before any action can use it.
 */
import java.awt.Font;
import java.awt.MouseInfo;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

class FontInfoListener implements ActionListener {

    /**
     * The simulation frame this listener was created for; it is handed to no other code here.
     */
    final SimulationFrame host;

    FontInfoListener(final SimulationFrame simulationFrame) {
        this.host = simulationFrame;
    }

    @Override
    public void actionPerformed(final ActionEvent event) {
        // A new label is created only to read the default label font and background, so the dialog
        // reflects the current look and feel.
        final JLabel label = new JLabel();
        final Font font = label.getFont();
        // The text starts with the font family between two table entries, then the style word and
        // the point size, each followed by its own entry.
        final StringBuffer info = new StringBuffer(strings[10] + font.getFamily() + strings[17]);
        // Only boldness is tested, so a plain font and an italic font both get entry 13, while any
        // bold font gets entry 14.
        final String style = font.isBold() ? strings[14] : strings[13];
        info.append(style + strings[3] + font.getSize() + strings[15]);
        // The revision text is entry 0 by default; it becomes entry 9 followed by the number only
        // when AppState.appRevision is nonzero.
        String revision = strings[0];
        if (AppState.appRevision != 0) {
            revision = strings[9] + AppState.appRevision;
        }
        // JEditorPane(type, text) takes the content type first, so entry 2 decides how the body is
        // rendered. The body is entry 16, the font info, entries 4 and 7, the version, entry 8,
        // the revision, entry 8 again, then entries 5, 1, 12 and 11.
        final JEditorPane pane = new JEditorPane(strings[2], strings[16] + info + strings[4] + strings[7] + AppState.version + strings[8] + revision + strings[8] + strings[5] + strings[1] + strings[12] + strings[11]);
        // Link events from the pane go to a HyperlinkHandler built around this listener.
        pane.addHyperlinkListener(new HyperlinkHandler(this));
        // A JEditorPane fires hyperlink activation events for HTML links only when it is not
        // editable, so this keeps the links working as well as preventing edits.
        pane.setEditable(false);
        // Copying the label's background makes the pane match the surrounding option pane instead
        // of the editor's own background.
        pane.setBackground(label.getBackground());
        final JOptionPane optionPane = new JOptionPane(pane);
        // The dialog has no parent component, and its title is entry 6.
        final JDialog dialog = optionPane.createDialog(null, strings[6]);
        // The pointer position is read twice, once for x and once for y, and the dialog's top-left
        // corner is placed there.
        dialog.setLocation(MouseInfo.getPointerInfo().getLocation().x, MouseInfo.getPointerInfo().getLocation().y);
        // A dialog from JOptionPane.createDialog is modal, so this call blocks until the user
        // closes it.
        dialog.setVisible(true);

    }

    /**
     * Holds eighteen entries, indexed 0 to 17 by actionPerformed; it is assigned once, when
     * decoding of every entry has finished.
     */
    private static final String[] strings;

    // XOR-decodes the string table
    static {
        // Each pass of the outer loop decodes one entry into the slot chosen by state and index;
        // state starts at -1 and moves up by one per entry.
        final String[] decoded = new String[18];
        int index = 0;
        String buffer = "";
        int state = -1;
        outer:
        while (true) {
            // The state at the start of a pass picks the switch case that stores this entry's
            // result.
            final int key = state;
            final char[] chars = buffer.toCharArray();
            final int length = chars.length;
            int offset = 0;
            int phase;
            char[] text;
            // A one-character entry starts in the XOR phase; any other length starts in the
            // completion check, which moves to the XOR phase while characters remain.
            if (length == 1) {
                phase = 0;
                text = chars;
            }
            else {
                phase = 1;
                text = chars;
            }
            // Phases alternate: phase 0 transforms one character, and phase 1 checks whether
            // offset has reached the end.
            while (true) {
                if (phase == 0) {
                    final char[] target = text;
                    int position = offset;
                    while (true) {
                        final char c = target[position];
                        int k;
                        // The key cycles through five values by position mod 5; for example,
                        // position 7 gives 7 mod 5 = 2 and uses key 38, and position 5 reuses key
                        // 35.
                        switch (offset % 5) {
                            case 0: {
                                k = 35;
                                break;
                            }
                            case 1: {
                                k = 105;
                                break;
                            }
                            case 2: {
                                k = 38;
                                break;
                            }
                            case 3: {
                                k = 123;
                                break;
                            }
                            default: {
                                k = 107;
                                break;
                            }
                        }
                        // XOR with the same key is its own inverse, so each character is restored
                        // in place in the array.
                        target[position] = (char)(c ^ k);
                        ++offset;
                        // Breaking after one character makes the XOR step and the completion check
                        // alternate one character at a time.
                        if (length != 0) {
                            break;
                        }
                        position = length;
                    }
                    phase = 1;
                }
                else {
                    // Decoding of this entry ends once offset reaches the entry's length.
                    if (length <= offset) {
                        // Interning makes each table entry the JVM's canonical instance of that
                        // text.
                        final String s = new String(text).intern();
                        switch (key) {
                            // The first pass, with state -1, falls to default: it fills slot 0 and
                            // moves on to slot 1 and state 0. Each numbered case k then fills slot
                            // k + 1 and moves to slot k + 2 and state k + 1.
                            default: {
                                decoded[index] = s;
                                index = 1;
                                buffer = "";
                                state = 0;
                                break;
                            }
                            case 0: {
                                decoded[index] = s;
                                index = 2;
                                buffer = "";
                                state = 1;
                                break;
                            }
                            case 1: {
                                decoded[index] = s;
                                index = 3;
                                buffer = "";
                                state = 2;
                                break;
                            }
                            case 2: {
                                decoded[index] = s;
                                index = 4;
                                buffer = "";
                                state = 3;
                                break;
                            }
                            case 3: {
                                decoded[index] = s;
                                index = 5;
                                buffer = "";
                                state = 4;
                                break;
                            }
                            case 4: {
                                decoded[index] = s;
                                index = 6;
                                buffer = "";
                                state = 5;
                                break;
                            }
                            case 5: {
                                decoded[index] = s;
                                index = 7;
                                buffer = "";
                                state = 6;
                                break;
                            }
                            case 6: {
                                decoded[index] = s;
                                index = 8;
                                buffer = "";
                                state = 7;
                                break;
                            }
                            case 7: {
                                decoded[index] = s;
                                index = 9;
                                buffer = "";
                                state = 8;
                                break;
                            }
                            case 8: {
                                decoded[index] = s;
                                index = 10;
                                buffer = "";
                                state = 9;
                                break;
                            }
                            case 9: {
                                decoded[index] = s;
                                index = 11;
                                buffer = "";
                                state = 10;
                                break;
                            }
                            case 10: {
                                decoded[index] = s;
                                index = 12;
                                buffer = "";
                                state = 11;
                                break;
                            }
                            case 11: {
                                decoded[index] = s;
                                index = 13;
                                buffer = "";
                                state = 12;
                                break;
                            }
                            case 12: {
                                decoded[index] = s;
                                index = 14;
                                buffer = "";
                                state = 13;
                                break;
                            }
                            case 13: {
                                decoded[index] = s;
                                index = 15;
                                buffer = "";
                                state = 14;
                                break;
                            }
                            case 14: {
                                decoded[index] = s;
                                index = 16;
                                buffer = "";
                                state = 15;
                                break;
                            }
                            case 15: {
                                decoded[index] = s;
                                index = 17;
                                buffer = "";
                                state = 16;
                                break;
                            }
                            // State 16 fills the last slot, 17, publishes the whole table to
                            // strings and leaves both loops.
                            case 16: {
                                decoded[index] = s;
                                strings = decoded;
                                break outer;
                            }
                        }
                        // Restarts the outer loop so the next pass reads the new buffer and state.
                        continue outer;
                    }
                    phase = 0;
                }
                text = chars;
            }
        }
    }
}
