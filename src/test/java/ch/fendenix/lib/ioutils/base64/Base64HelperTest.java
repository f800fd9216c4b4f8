/*
 * Checks Base64Helper against fixed vectors: standard encoding with padding, URL-safe encoding
 * that swaps '+' and '/' for '-' and '_' and drops '=', decoding from either alphabet, and refusal
 * of a null charset.
 */
package ch.fendenix.lib.ioutils.base64;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class Base64HelperTest {

	/** Bytes whose standard Base64 is "+/8=". */
	private static final byte[] URL_BYTES = { (byte) 0xfb, (byte) 0xff };

	@Test
	public void encodesRfc4648Vector() throws Exception {
		byte[] bytes = "fooba".getBytes(StandardCharsets.US_ASCII);
		assertArrayEquals("Zm9vYmE=".getBytes(StandardCharsets.US_ASCII), Base64Helper.encode(bytes));
		assertEquals("Zm9vYmE=", Base64Helper.encodeToString(bytes, Base64Helper.CHARSET_ISO));
	}

	@Test
	public void encodesUrlSafeWithoutPadding() throws Exception {
		assertEquals("+/8=", Base64Helper.encodeToString(URL_BYTES, Base64Helper.CHARSET_UTF8));
		// Same two bytes as above, with '+' turned into '-', '/' into '_' and the trailing '='
		// dropped.
		assertEquals("-_8", Base64Helper.encodeUrlSafeToString(URL_BYTES));
	}

	@Test
	public void decodesStandardAndUrlSafe() throws Exception {
		assertArrayEquals(URL_BYTES, Base64Helper.decode("+/8=".getBytes(StandardCharsets.US_ASCII)));
		// The String overload accepts the URL-safe, unpadded form and yields the same bytes.
		assertArrayEquals(URL_BYTES, Base64Helper.decode("-_8"));
		assertEquals("grüße", Base64Helper.decodeToString("Z3LDvMOfZQ==".getBytes(StandardCharsets.US_ASCII), Base64Helper.CHARSET_UTF8));
	}

	@Test
	public void refusesNullCharset() throws Exception {
		// Each call has its own try, so the first throwing cannot mask the second; both must raise
		// IllegalArgumentException.
		try {
			Base64Helper.encodeToString(URL_BYTES, null);
			fail("encodeToString accepted a null charset");
		} catch (IllegalArgumentException e) {
			// expected
		}
		try {
			Base64Helper.decodeToString(URL_BYTES, null);
			fail("decodeToString accepted a null charset");
		} catch (IllegalArgumentException e) {
			// expected
		}
	}

}
