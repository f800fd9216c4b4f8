import ch.fendenix.lib.ioutils.base64.Base64Helper;
import ch.fendenix.lib.ioutils.token.TokenHelper;

import java.nio.charset.StandardCharsets;

/**
 * Zeigt für jeden übergebenen Text dessen Base64-Codierung, die URL-safe Variante, die Decodierung und das
 * verschlüsselte und wieder entschlüsselte Token.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		for (String text : args) {
			// The same UTF-8 bytes feed both encodings, so their output lines are comparable.
			byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
			String encoded = Base64Helper.encodeToString(bytes, Base64Helper.CHARSET_UTF8);
			String token = TokenHelper.encryptToken(text);
			System.out.println("text:      " + text);
			System.out.println("base64:    " + encoded);
			System.out.println("url-safe:  " + Base64Helper.encodeUrlSafeToString(bytes));
			// Base64 output is plain ASCII, so its UTF-8 bytes decode back to the original text.
			System.out.println("decoded:   " + Base64Helper.decodeToString(encoded.getBytes(StandardCharsets.UTF_8), Base64Helper.CHARSET_UTF8));
			System.out.println("token:     " + token);
			System.out.println("decrypted: " + TokenHelper.decryptToken(token));
		}
	}
}
