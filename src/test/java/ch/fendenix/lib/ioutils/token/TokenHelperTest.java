/*
 * Checks that TokenHelper round-trips non-ASCII text through a token made only of URL-safe Base64
 * characters, and that decrypting an arbitrary short token throws.
 */
package ch.fendenix.lib.ioutils.token;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TokenHelperTest {

	@Test
	public void encryptsUrlSafeAndDecryptsBack() {
		String text = "user:42 grüße";
		String token = TokenHelper.encryptToken(text);
		assertTrue(token, token.matches("[A-Za-z0-9_-]+"));
		assertNotEquals(text, token);
		assertEquals(text, TokenHelper.decryptToken(token));
	}

	@Test(expected = RuntimeException.class)
	public void refusesForeignToken() {
		TokenHelper.decryptToken("AAAA");
	}

}
