/*
 * Orders String-array rows by one fixed column using String.compareTo, reduced by signum to -1, 0
 * or 1.
 */
import java.util.Comparator;

class ColumnComparator implements Comparator<String[]> {
    private final int column;

    ColumnComparator(int column) {
        this.column = column;
    }

    @Override
    public int compare(String[] s1, String[] s2) {
        return Integer.signum(s1[column].compareTo(s2[column]));
    }

}
