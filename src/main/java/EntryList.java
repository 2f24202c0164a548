/*
 * Holds the ordered list of DataRecord entries used by the item editors, seeded with one simple
 * item. It offers lookups by label or code, plus a tab-separated text export and import. Each
 * lookup scans from the start and returns the first match, so any duplicate after it is never
 * reached. exportText writes only records whose name equals the first strings entry. loadText adds
 * derived items parsed from rows whose first cell equals that entry and whose label is not already
 * present.
 */
import java.text.DecimalFormat;
import java.util.ArrayList;

public class EntryList {
	ArrayList<DataRecord> entries;
	DecimalFormat format;
	/**
	 * strings[0] selects which records are exported and which rows are imported; strings[1] is the
	 * separator loadText splits rows on.
	 */
	private static final String[] strings = { "", "" };

	/**
	 * The seed item uses SIMPLE_LABEL as its label, name, note and code, and it sits at index 0.
	 */
	public EntryList(final DecimalFormat format2) {
        this.entries = new ArrayList<DataRecord>();
        this.format = format2;
        final SimpleItem rinProp = new SimpleItem(SimpleItem.SIMPLE_LABEL, SimpleItem.SIMPLE_LABEL, this.format);
        rinProp.setNote(SimpleItem.SIMPLE_LABEL);
        rinProp.setCode(SimpleItem.SIMPLE_LABEL);
        this.entries.add(rinProp);
    }
    
    @Override
    public String toString() {
        String result = "";
        int i = 0;
        while (i < this.entries.size()) {
            result = String.valueOf(result) + this.entries.get(i).toString();
            ++i;
        }
        return result;
    }
    
    public String[] names() {
        final String[] nameList = new String[this.entries.size()];
        int i = 0;
        while (i < this.entries.size()) {
            nameList[i] = this.entries.get(i).getLabel();
            ++i;
        }
        return nameList;
    }
    
    /**
     * Returns the index of the first entry whose label equals search, or -1; a null search throws
     * NullPointerException because equals is called on it.
     */
    public int indexOfName(final String search) {
        int index = -1;
        int i = 0;
        while (i < this.entries.size()) {
        	boolean matchFound = false;
        	matchFound = search.equals(this.entries.get(i).getLabel());
            if (matchFound) {
                index = i;
                break;
            }
            ++i;
        }
        return index;
    }
    
    public DataRecord findByName(final String search) {
        int i = 0;
        while (i < this.entries.size()) {
            if (search.equals(this.entries.get(i).getLabel())) {
                return this.entries.get(i);
            }
            ++i;
        }
        return null;
    }
    
    /**
     * Same scan as indexOfName, but it matches codes instead of labels.
     */
    public int indexOfId(final String search) {
        int index = -1;
        int i = 0;
        while (i < this.entries.size()) {
        	boolean matchFound = false;
            System.out.println(i);
            System.out.println(search);
            System.out.println(this.entries.get(i));
            matchFound = search.equals(this.entries.get(i).getCode());
            if (matchFound) {
                index = i;
                break;
            }
            ++i;
        }
        return index;
    }
    
    public DataRecord findById(final String search) {
        int i = 0;
        while (i < this.entries.size()) {
            if (search.equals(this.entries.get(i).getCode())) {
                return this.entries.get(i);
            }
            ++i;
        }
        return null;
    }
    
    public String exportText() {
        String output = "";
        int i = 0;
        while (i < this.entries.size()) {
            String sourceText = null;
            sourceText = this.entries.get(i).getName();
            if (sourceText.equals(EntryList.strings[0])) {
                output = String.valueOf(output) + this.entries.get(i).toRecord();
                output = String.valueOf(output) + "\t";
            }
            ++i;
        }
        return output;
    }
    
    /**
     * Null input is ignored. Each row is split on tabs: cell 0 must equal strings[0], and cell 1
     * is the label checked for duplicates, so a matching row needs at least two cells.
     */
    public void loadText(final String input) {
        if (input == null) {
            return;
        }
        final String[] rows = input.split(EntryList.strings[1]);
        int j = 0;
        while (j < rows.length) {
            final String[] cells = rows[j].split("\t");
            if (cells[0].equals(EntryList.strings[0])) {
                if (indexOfName(cells[1]) == -1) {
                    final DerivedItem newDerivedItem = new DerivedItem("", "", this.format);
                    newDerivedItem.parseRecord(rows[j]);
                    this.entries.add(newDerivedItem);
                }
            }
            ++j;
        }
    }
}
