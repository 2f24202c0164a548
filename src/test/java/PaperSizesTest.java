import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

// Every camera and image name in the table is a blank hidden string: a lookup by name meets the first camera
// (28.1 x 18.7 mm; L 3888 x 2595, sRAW 1936 x 1288; quality "fine" only) and its first image of that name.
class PaperSizesTest {
	@Test
	void lookupsByName() {
		assertEquals(20, PaperSizes.getNames().length);
		assertEquals(28.1, PaperSizes.getWidth(""));
		assertEquals(18.7, PaperSizes.getHeight(""));
		assertEquals(6, PaperSizes.getTileNames("").length);
		assertArrayEquals(new String[] { "" }, PaperSizes.getTileNamesFor("", ""));
		assertArrayEquals(new String[] { "fine" }, PaperSizes.getVariantNames(""));
		assertEquals(3, PaperSizes.getTileIndex("", "fine"));
		assertEquals(-1, PaperSizes.getTileIndex("", "normal"));
		assertEquals(-1.0, PaperSizes.getWidth("x"));
		assertNull(PaperSizes.getTileNames("x"));
	}

	@Test
	void pixelSizeForQualityBits() {
		int rawAndLarge = 0x02600010; // first sRAW (type 6, code 2), second L (type 1, code 0): the larger counts
		assertEquals(3888.0, PaperSizes.getPixelWidth("", rawAndLarge));
		assertEquals(2595.0, PaperSizes.getPixelHeight("", rawAndLarge));
		assertEquals(1936.0, PaperSizes.getPixelWidth("", 0x0260FF00)); // no second image
		assertEquals(0.0, PaperSizes.getPixelHeight("", 0xFF000000)); // no first image
		assertEquals(-1.0, PaperSizes.getPixelWidth("x", rawAndLarge));
	}

	@Test
	void bitPackersAndUnpackers() {
		PaperSizes.populate();
		int bits = 0x12345678;
		assertArrayEquals(new int[] { 0x12, 3, 4, 0x56, 7, 8 },
				new int[] { PaperSizes.getHighByte(bits), PaperSizes.getNibble5(bits), PaperSizes.getNibble4(bits),
						PaperSizes.getByte1(bits), PaperSizes.getNibble1(bits), PaperSizes.getNibble0(bits) });
		// a blank image name packs the first image, L (type 1, code 0); an unknown one packs "none"
		assertEquals(0x00145678, PaperSizes.withAlphaBits("", "", bits));
		assertEquals(0xFF045678, PaperSizes.withAlphaBits("", "x", bits));
		assertEquals(0x12340018, PaperSizes.withByteBits("", "", bits));
		assertEquals(0x1234FF08, PaperSizes.withByteBits("", "x", bits));
		assertEquals(0x12335678, PaperSizes.withNibble4("", "fine", bits));
		assertEquals(0x1234567F, PaperSizes.withNibble0("", "normal", bits));
		// and back to the indices the dialog's combos show
		assertEquals(0, PaperSizes.getTileIdFromBits("", 0x02600000));
		assertEquals(-1, PaperSizes.getTileIdFromBits("", 0x07100000));
		assertEquals(0, PaperSizes.getTileStatus("", "", 0x00000010));
		assertEquals(-1, PaperSizes.getTileStatus("", "", 0x0000FF00));
		assertEquals(0, PaperSizes.getAssetIndex("", 0x00130000)); // JPEG first: its quality
		assertEquals(-1, PaperSizes.getAssetIndex("", 0x00600002)); // RAW first: the second's, "normal" not offered
	}
}
