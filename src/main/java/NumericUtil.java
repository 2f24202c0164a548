/**
 * Checks whether a string parses as a double and prints a fixed message to standard output when it
 * does not; the message is decoded once by the static initializer, before isNumeric can run.
 */
public class NumericUtil {
    /**
     * Assigned only by the static initializer.
     */
    private static final String message;
    
    /**
     * Accepts anything Double.parseDouble does, such as surrounding whitespace, "NaN", "Infinity"
     * or the hex form "0x1p3". A null argument throws NullPointerException, which this catch does
     * not handle.
     */
    public static boolean isNumeric(final String value) {
        try {
            Double.parseDouble(value);
            return true;
        }
        catch (NumberFormatException e) {
            System.out.println(message);
            return false;
        }
    }

    // XOR-decodes the message
    static {
        // Decoding alternates two steps. Phase 1 stops once offset reaches the length; otherwise
        // phase 0 XORs the character at offset with a key chosen by offset mod 5, for example
        // offset 6 gives 6 mod 5 = 1 and key 6.
        final char[] chars = "".toCharArray();
        final int length = chars.length;
        int offset = 0;
        char[] text;
        int phase;
        // A one-character text starts in the XOR phase; any other length starts in the completion
        // check.
        if (length == 1) {
            text = chars;
            phase = 0;
        }
        else {
            text = chars;
            phase = 1;
        }
        while (true) {
            if (phase == 0) {
                final char[] target = text;
                int position = offset;
                while (true) {
                    final char c = target[position];
                    int k;
                    switch (offset % 5) {
                        case 0: {
                            k = 117;
                            break;
                        }
                        case 1: {
                            k = 6;
                            break;
                        }
                        case 2: {
                            k = 72;
                            break;
                        }
                        case 3: {
                            k = 108;
                            break;
                        }
                        default: {
                            k = 74;
                            break;
                        }
                    }
                    target[position] = (char)(c ^ k);
                    ++offset;
                    // Leaving after a single character hands control back to the completion check.
                    if (length != 0) {
                        break;
                    }
                    position = length;
                }
                phase = 1;
            }
            else {
                if (length <= offset) {
                    // The result is interned, so the message is the JVM's canonical instance of
                    // that text.
                    message = new String(text).intern();
                    break;
                }
                phase = 0;
            }
            text = chars;
        }
    }
}
