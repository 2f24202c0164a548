/*
 * Orders DataTable objects by their name field in natural String order, with the result reduced to
 * -1, 0 or 1.
 */
import java.util.Comparator;

class EntryComparator implements Comparator<DataTable> {
	
	final SortableEntryList owner;

    EntryComparator(final SortableEntryList sortableEntryList) {
        this.owner = sortableEntryList;
    }
    
	@Override
	public int compare(final DataTable o1, final DataTable o2) {
        return Integer.signum(o1.name.compareTo(o2.name));
    }
}
