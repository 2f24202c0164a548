/*
 * Unit checks for the small helper classes without any window: byte packing and slicing, sorting
 * and searching tables of string rows, char and number parsing, reading a stream, and deleting
 * folders recursively. They also cover property files with typed getters that fall back through
 * overrides and defaults, the text form of a display record, and the JNA pointer wrapper. File
 * tests work inside a JUnit temporary folder. The property tests set up shared state first to get
 * its number format.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.jna.Pointer;
import com.sun.jna.PointerType;

import app.pointer.NativeHandle;

class HelpersTest {
	@TempDir
	Path dir;

	@Test
	void packsBytes() {
		// Empty parts add nothing to the joined array.
		byte[] data = ByteArrayUtil.concat(new byte[] { 1, 2 }, new byte[0], new byte[] { 3 });
		assertArrayEquals(new byte[] { 1, 2, 3 }, data);
		assertArrayEquals(new byte[] { 2, 3 }, ByteArrayUtil.subArray(data, 1, 2));
		// intToByte keeps only the low byte, so 0x1FF gives 0xFF; the two short helpers differ
		// only in byte order.
		assertArrayEquals(new byte[] { (byte) 0xFF }, ByteArrayUtil.intToByte(0x1FF));
		assertArrayEquals(new byte[] { 0x12, 0x34 }, ByteArrayUtil.intToBigEndianShort(0x1234));
		assertArrayEquals(new byte[] { 0x34, 0x12 }, ByteArrayUtil.intToLittleEndianShort(0x1234));
		byte[] f = ByteArrayUtil.floatToBytes(1.5f);
		assertArrayEquals(new byte[] { 0, 0, (byte) 0xC0, 0x3F }, f);
		// Decoding the four bytes gives the same float back.
		assertEquals(1.5f, ByteArrayUtil.bytesToFloat(f));
	}

	@Test
	void subArrayPastTheEnd() {
		byte[] data = { 1, 2, 3 };
		assertArrayEquals(new byte[] { 2, 3 }, ByteArrayUtil.subArray(data, 1, 9)); // length clipped
		assertArrayEquals(new byte[0], ByteArrayUtil.subArray(data, 3, 2)); // offset at the end
		assertArrayEquals(new byte[] { 3 }, ByteArrayUtil.subArray(data, 7, 2)); // offset past it: last byte
	}

	@Test
	void tableColumns() {
		ArrayList<String[]> table = new ArrayList<String[]>();
		table.add(new String[] { "b", "x" });
		table.add(new String[] { "c", "y" });
		table.add(new String[] { "a", "z" });
		ByteArrayUtil.sortByFirstColumn(table);
		// After the sort the rows are a, b, c, so b is at index 1 and the row holding z in column
		// 1 is row 0; a missing key gives -1.
		assertArrayEquals(new String[] { "a", "b", "c" }, ByteArrayUtil.getFirstColumn(table));
		assertEquals(1, ByteArrayUtil.indexOfFirstColumn(table, "b"));
		assertEquals(-1, ByteArrayUtil.indexOfFirstColumn(table, "q"));
		assertEquals(0, ByteArrayUtil.indexOfValue(table, "z", 1));
		ByteArrayUtil.sortByColumn(table, 1);
		assertArrayEquals(new String[] { "x", "y", "z" }, ByteArrayUtil.getColumn(table, 1));
	}

	@Test
	void charsAndNumbers() {
		// fromChars stops at the first zero char and drops what follows it.
		assertEquals("ab", CharArrayUtil.fromChars(new char[] { 'a', 'b', 0, 'c' }));
		assertEquals("abc", CharArrayUtil.fromChars(new char[] { 'a', 'b', 'c' }));
		// isNumeric accepts a sign, a decimal point and an exponent, but not a comma or trailing
		// letters.
		assertTrue(NumericUtil.isNumeric("-2.5e3"));
		assertFalse(NumericUtil.isNumeric("2,5x"));
	}

	@Test
	void readsStreamAndDeletesFolderWhole() throws Exception {
		// Lines are joined with their breaks dropped, and an empty stream gives an empty string.
		assertEquals("onetwo", FileUtils.readStream(new ByteArrayInputStream("one\ntwo\n".getBytes())));
		assertEquals("", FileUtils.readStream(new ByteArrayInputStream(new byte[0])));
		File top = dir.resolve("top").toFile();
		Files.createDirectories(top.toPath().resolve("a/empty"));
		Files.writeString(top.toPath().resolve("a/f.txt"), "x");
		Files.writeString(top.toPath().resolve("g.txt"), "y");
		// One call removes the folder with its files and subfolders, including an empty one.
		FileUtils.deleteFile(top.getPath());
		assertFalse(top.exists());
		FileUtils.deleteFile(top.getPath()); // missing: nothing happens
		// Only the named folder goes; the temporary folder holding it stays.
		assertTrue(dir.toFile().exists());
	}

	@Test
	void propertyFileRoundTrip() {
		TestSupport.initState();
		DecimalFormat format = AppState.numberFormat;
		String path = dir.resolve("p.xml").toString();
		Properties p = new Properties();
		PropertyUtil.loadProperties(p, path); // missing file: created, nothing read
		assertTrue(new File(path).exists());
		assertTrue(p.isEmpty());
		PropertyUtil.setIntProperty(p, "n", 42, format);
		PropertyUtil.setDoubleProperty(p, "d", 2.5, format);
		PropertyUtil.setStringProperty(p, "s", "text");
		PropertyUtil.storeProperties(p, path);
		Properties q = new Properties();
		PropertyUtil.loadProperties(q, path);
		// The getters take defaults first and overrides second; null defaults is allowed here.
		assertEquals(42, PropertyUtil.getIntProperty(null, q, "n", 0, format));
		assertEquals(2.5, PropertyUtil.getDoubleProperty(null, q, "d", 0, format));
		assertEquals("text", PropertyUtil.getStringProperty(null, q, "s"));
	}

	@Test
	void typedGettersDefaultsAndOverrides() {
		TestSupport.initState();
		DecimalFormat format = AppState.numberFormat;
		Properties defaults = new Properties();
		defaults.setProperty("n", "1");
		defaults.setProperty("d", "1.5");
		defaults.setProperty("s", "a");
		defaults.setProperty("bad", "abc");
		Properties overrides = new Properties();
		overrides.setProperty("n", "7");
		overrides.setProperty("s", "b");
		// Overrides win over defaults, a key found only in defaults is still returned, and either
		// table may be null.
		assertEquals(7, PropertyUtil.getIntProperty(defaults, overrides, "n", 0, format));
		assertEquals(1.5, PropertyUtil.getDoubleProperty(defaults, overrides, "d", 0, format));
		assertEquals("b", PropertyUtil.getStringProperty(defaults, overrides, "s"));
		assertEquals("a", PropertyUtil.getStringProperty(defaults, null, "s"));
		// A key in neither table gives the fallback passed in, or null for strings.
		assertEquals(9, PropertyUtil.getIntProperty(defaults, overrides, "missing", 9, format));
		assertEquals(3.5, PropertyUtil.getDoubleProperty(null, null, "d", 3.5, format));
		assertNull(PropertyUtil.getStringProperty(defaults, overrides, "missing"));
		// A stored value that isn't a number also gives the fallback.
		assertEquals(9, PropertyUtil.getIntProperty(defaults, overrides, "bad", 9, format));
		assertEquals(3.5, PropertyUtil.getDoubleProperty(defaults, overrides, "bad", 3.5, format));
	}

	@Test
	void storesTable() {
		ArrayList<String[]> rows = new ArrayList<String[]>();
		rows.add(new String[] { "a", "1" });
		rows.add(new String[] { "b", "2" });
		Properties p = new Properties();
		PropertyUtil.storeTable(p, "t", rows);
		assertEquals("a\t1\t\tb\t2\t\t", p.getProperty("t")); // each cell then a tab, each row one more
	}

	@Test
	void displayInfoText() {
		DisplayInfo info = new DisplayInfo();
		info.flags = 12;
		info.type = 255;
		info.size = 16;
		info.mode = 10;
		info.attributes = 1;
		info.name = "n";
		info.path = "p";
		// Type, size and mode print in hex (255 as ff, 16 as 10, 10 as a), while flags stay
		// decimal as 12.
		assertEquals("12ff10a1np", info.toString()); // labels come from the blank table
	}

	@Test
	void nativeHandleHoldsPointer() {
		// NativeHandle is a JNA PointerType that starts with no pointer and returns the same
		// Pointer it was given, with its native address of 0x1234.
		NativeHandle handle = new NativeHandle();
		assertTrue(handle instanceof PointerType);
		assertNull(handle.getPointer());
		Pointer pointer = new Pointer(0x1234);
		handle.setPointer(pointer);
		assertEquals(pointer, handle.getPointer());
		assertEquals(0x1234, Pointer.nativeValue(handle.getPointer()));
	}
}
