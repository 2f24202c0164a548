/**
 * Runnable that applies one new start value. It stores the value in AppState.startValue and shows
 * it, formatted, in the frame's start field. It then broadcasts a message built from that
 * formatted value through ChatServer and finally refreshes the frame's colors. The two-entry
 * string table is decoded once by the static initializer.
 */
class ValueUpdater implements Runnable {
    /**
     * Only the constructor assigns it, so every run applies the same value.
     */
    private double value;
    final SimulationFrame panel;
    
    public ValueUpdater(final SimulationFrame simulationFrame, final double value) {
        this.panel = simulationFrame;
        this.value = value;
    }

    @Override
    public void run() {
        // Shared state is updated before the field and the broadcast, so refreshColors, called
        // last, sees the new value.
        AppState.startValue = this.value;
        // AppState.numberFormat formats both the field text and the broadcast, so both carry the
        // same text for the value.
        SimulationFrame.getStartField(this.panel).setText(AppState.numberFormat.format(this.value));
        // The message is table entry 1, then the formatted value, then entry 0.
        ChatServer.broadcast(ValueUpdater.strings[1] + AppState.numberFormat.format(this.value) + ValueUpdater.strings[0]);
        this.panel.refreshColors();
    }
    
    /**
     * Two entries, assigned only after both have been decoded.
     */
    private static final String[] strings;
    
    // XOR-decodes the string table
    static {
        // Each pass of the outer loop decodes one entry; the first pass, with state -1, fills slot
        // 0, and the pass with state 0 fills slot 1.
        final String[] decoded = new String[2];
        int index = 0;
        String buffer = "";
        int state = -1;
        outer:
        while (true) {
            final int key = state;
            final char[] chars = buffer.toCharArray();
            final int length = chars.length;
            int offset = 0;
            int phase;
            char[] text;
            // A one-character entry starts in the XOR phase; any other length starts in the
            // completion check, which moves to XOR while characters remain.
            if (length == 1) {
                phase = 0;
                text = chars;
            }
            else {
                phase = 1;
                text = chars;
            }
            while (true) {
                if (phase == 0) {
                    final char[] target = text;
                    int position = offset;
                    while (true) {
                        final char c = target[position];
                        int k;
                        // The key is chosen by offset mod 5 from 78, 125, 109, 43 and 83; for
                        // example, offset 3 uses 43 and offset 5 wraps back to 78.
                        switch (offset % 5) {
                            case 0: {
                                k = 78;
                                break;
                            }
                            case 1: {
                                k = 125;
                                break;
                            }
                            case 2: {
                                k = 109;
                                break;
                            }
                            case 3: {
                                k = 43;
                                break;
                            }
                            default: {
                                k = 83;
                                break;
                            }
                        }
                        target[position] = (char)(c ^ k);
                        ++offset;
                        // Breaking after one character makes the XOR step and the completion check
                        // alternate.
                        if (length != 0) {
                            break;
                        }
                        position = length;
                    }
                    phase = 1;
                }
                else {
                    // This entry is finished once offset reaches its length; the interned result
                    // is then stored in the slot for the current state.
                    if (length <= offset) {
                        final String s = new String(text).intern();
                        switch (key) {
                            // The default case handles the first pass only: it fills slot 0 and
                            // sets state 0 so the next pass fills slot 1.
                            default: {
                                decoded[index] = s;
                                index = 1;
                                buffer = "";
                                state = 0;
                                break;
                            }
                            case 0: {
                                decoded[index] = s;
                                // The table is published only here, after slot 1 is filled, and
                                // the loop then ends.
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
