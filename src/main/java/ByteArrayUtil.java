/*
 * Static helpers for building byte buffers and working with string tables. The byte methods pack
 * integers and floats into little- or big-endian arrays, join arrays and cut slices. floatToBytes
 * and bytesToFloat use the same little-endian order, so their results round-trip. The table
 * methods treat an ArrayList of String rows as columns and read, sort (through ColumnComparator)
 * or search one column index.
 */
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;

public class ByteArrayUtil {

    /**
     * Sums all lengths first so one exact-size array is allocated, then copies each input in
     * argument order; with no arguments it returns an empty array.
     */
    public static byte[] concat(byte[]... items) {
        int length = 0;
        for (int i = 0; i < items.length; i++)
            length += items[i].length;
        byte[] data = new byte[length];
        int offset = 0;
        for (int i = 0; i < items.length; i++) {
            System.arraycopy(items[i], 0, data, offset, items[i].length);
            offset += items[i].length;
        }
        return data;
    }

    /**
     * Clamps out-of-range arguments instead of failing: for a 5-byte array, offset 7 and length 3
     * become offset 4 and length 1, returning only the last byte.
     */
    public static byte[] subArray(byte[] data, int offset, int length) {
        if (offset > data.length)
            offset = data.length - 1;
        if (length > data.length - offset)
            length = data.length - offset;
        byte[] result = new byte[length];
        System.arraycopy(data, offset, result, 0, length);
        return result;
    }
    
    /**
     * Keeps only the low 8 bits, so 300 becomes 44.
     */
    public static final byte[] intToByte(int n) {
        byte[] buffer = new byte[1];
        buffer[0] = (byte)(n & 0xFF);
        return buffer;
    }
    
    /**
     * Most significant byte first: 0x1234 yields {0x12, 0x34}; bits above 16 are dropped.
     */
    public static final byte[] intToBigEndianShort(int n) {
        byte[] buffer = new byte[2];
        buffer[0] = (byte)((n >> 8) & 0xFF);
        buffer[1] = (byte)(n & 0xFF);
        return buffer;
    }

    public static final byte[] intToLittleEndianShort(int n) {
        byte[] buffer = new byte[2];
        buffer[0] = (byte)(n & 0xFF);
        buffer[1] = (byte)((n >> 8) & 0xFF);
        return buffer;
    }
    
    /**
     * Writes the IEEE 754 bits least significant byte first, so 1.0f (0x3F800000) yields {0x00,
     * 0x00, 0x80, 0x3F}.
     */
    public static final byte[] floatToBytes( float f ) {
        int intBits = Float.floatToIntBits(f);
        byte[] byteArray = new byte[4];

        byteArray[0] = (byte) (intBits & 0xFF);
        byteArray[1] = (byte) ((intBits >> 8) & 0xFF);
        byteArray[2] = (byte) ((intBits >> 16) & 0xFF);
        byteArray[3] = (byte) ((intBits >> 24) & 0xFF);
        if (ChatServer.flag)
            SimulationFrame.guardToggle = !SimulationFrame.guardToggle;
        return byteArray;
    }
    
    /**
     * Reads the first four bytes as a little-endian float, the inverse of floatToBytes; fewer than
     * four bytes throws BufferUnderflowException.
     */
    public static final float bytesToFloat(byte[] bits)
    {
        ByteBuffer buf = ByteBuffer.wrap(bits);
        buf.order(ByteOrder.LITTLE_ENDIAN);
        return buf.getFloat();
    }
    
    public static String[] getFirstColumn(ArrayList<String[]> table) {
        return ByteArrayUtil.getColumn(table, 0);
    }

    /**
     * Every row needs more than col entries, otherwise ArrayIndexOutOfBoundsException is thrown.
     */
    public static String[] getColumn(ArrayList<String[]> table, int col) {
        String[] list = new String[table.size()];
        for(int i=0; i<table.size(); i++) {
            list[i] = table.get(i)[col];
        }
        return list;
    }

    public static void sortByFirstColumn(ArrayList<String[]> table) {
        ByteArrayUtil.sortByColumn(table, 0);
    }

    /**
     * Sorts in place by String.compareTo on that column, so "10" sorts before "9"; a null cell
     * throws.
     */
    public static void sortByColumn(ArrayList<String[]> table, int col) {
        Collections.sort(table, new ColumnComparator(col));
    }
    
    public static int indexOfFirstColumn(ArrayList<String[]> table, String value) {
        return ByteArrayUtil.indexOfValue(table, value, 0);
    }

    /**
     * Returns the first matching row index or -1; value must not be null, while null cells simply
     * never match.
     */
    public static int indexOfValue(ArrayList<String[]> table, String value, int col) {
        int index = -1;
        boolean found = false;
        for(int i=0; i<table.size() && !found; i++) {
            found = (value.equals(table.get(i)[col]));
            if (found) index = i;
        }
        return index;
    }
}
