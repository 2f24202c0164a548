/*
 * Holds a named, labelled entry with a code, a note and an enabled flag, plus a DecimalFormat kept
 * for subclasses. toRecord and parseRecord move the core fields to and from one tab-separated
 * line. toString prints the same fields with prefixes from a static table that is decoded once at
 * class load. The sensor, image, source and mode accessors return fixed defaults here, and their
 * setters discard the values they are given.
 */
import java.text.DecimalFormat;

public class DataRecord {

    private String name = null;
    private String label = null;
    private String code = null;
    private String note = null;
    private boolean enabled = false;
    private boolean hidden = false;
    protected DecimalFormat format = null;

    /**
     * Static table of print prefixes; toString indexes entries 0 to 4, so the array must keep at
     * least five elements.
     */
    private static final String[] labels;
    static{
        // XOR-decodes each stored text with a repeating five-value key
        String[] encoded = { "", "", "", "", "" };
        String[] decoded = new String[encoded.length];
        // Each character is XORed with a key chosen by its position modulo 5, cycling 103, 35, 47,
        // 114, 7, and each result is interned.
        for (int n = 0; n < encoded.length; n++) {
            char ac[] = encoded[n].toCharArray();
            int j = 0;
            if (ac.length > 0) do {
                int key;
                switch(j % 5) {
                case 0:
                    key = 103;
                    break;

                case 1:
                    key = 35;
                    break;

                case 2:
                    key = 47;
                    break;

                case 3:
                    key = 114;
                    break;

                default:
                    key = 7;
                    break;
                }
                ac[j] = (char)(ac[j] ^ key);
                j++;
            } while (j < ac.length);
            decoded[n] = (new String(ac)).intern();
        }
        labels = decoded;
    }

    public DataRecord( String label, String name, DecimalFormat format ) {
        this.label = label;
        this.name = name;
        this.format = format;
    }

    /**
     * Takes name, label and format from the arguments but copies code, note and enabled from data,
     * which must not be null.
     */
    public DataRecord( String label, String name, DataRecord data, DecimalFormat format ) {
        this.name = name;
        this.label = label;
        this.code = data.code;
        this.note = data.note;
        this.enabled = data.enabled;
        this.format = format;
    }

    @Override
    public String toString(){
        String info = "";
        info = info + labels[1] + label + "\n";
        info = info + labels[4] + name + "\n";
        info = info + labels[3] + code + "\n";
        info = info + labels[2] + note + "\n";
        info = info + labels[0] + enabled + "\n";
        return info;
    }
    
    /**
     * Always -1.0 at this level, and the matching setter below ignores its argument; the same
     * holds for the other dimensions.
     */
    protected double getSensorWidth() {
        return -1.0;
    }
    protected void setSensorWidth(double value) {
    }

    protected double getSensorHeight() {
        return -1.0;
    }
    protected void setSensorHeight(double value) {
    }

    protected double getImageWidth() {
        return -1.0;
    }
    protected void setImageWidth(double value) {
    }

    protected double getImageHeight() {
        return -1.0;
    }
    protected void setImageHeight(double value) {
    }

    protected String getSource() {
        return null;
    }

    protected boolean isFixedMode() {
        return false;
    }
    protected void setFixedMode(boolean value) {
    }

    protected String getOptionalCode() {
        return "";
    }
      
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    
    public String getLabel() {
        return label;
    }
    public void setLabel(String label) {
        this.label = label;
    }
    
    public String getCode() {
        return code;
    }
    public void setCode(String code) {
        this.code = code;
    }
    
    public String getNote() {
        return note;
    }
    public void setNote(String note) {
        this.note = note;
    }

    public boolean isEnabled() {
        return enabled;
    }
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Writes name, label, code, note and enabled as 1 or 0, each followed by a tab; a null field
     * is written as the text null.
     */
    protected String toRecord() {
        String record = "";
        record = record + name + "\t";
        record = record + label + "\t";
        record = record + code + "\t";
        record = record + note + "\t";
        record = record + (enabled ? 1 : 0) + "\t";
        return record;
    }

    /**
     * Missing trailing fields leave current values untouched; a null saved by toRecord comes back
     * as the string "null", and a tab inside a field shifts later columns.
     */
    protected void parseRecord( String record ) {
        String[] parts = record.split("\t");
        if (parts.length >= 1) name = parts[0];
        if (parts.length >= 2) label = parts[1];
        if (parts.length >= 3) code = parts[2];
        if (parts.length >= 4) note = parts[3];
        if (parts.length >= 5) enabled = parts[4].equals("1");
    }
}
