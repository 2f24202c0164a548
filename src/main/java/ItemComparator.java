/*
 * Orders DataRecords by their labels in natural String order.
 */
import java.util.Comparator;

class ItemComparator implements Comparator<DataRecord>
{
    final ItemList owner;

    ItemComparator(ItemList owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public int compare(DataRecord o1, DataRecord o2)
    {
        // signum turns compareTo's distance into -1, 0 or 1: "a" against "c" gives -2, which is
        // returned as -1.
        return Integer.signum(o1.getLabel().compareTo(o2.getLabel()));
    }
}
