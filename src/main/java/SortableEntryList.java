import java.util.ArrayList;
import java.util.Collections;

class SortableEntryList extends ArrayList<DataTable> {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Sorts the shared PaperSizes.sizes list with an EntryComparator built on this list.
	 */
	public void sortEntries() {
			Collections.sort(PaperSizes.sizes, new EntryComparator(this));
	}

}
