package ch.fendenix.lib.ioutils.base64;

import java.io.UnsupportedEncodingException;

import org.apache.commons.codec.binary.Base64;

public class Base64Helper {

	public static final String CHARSET_ISO = "ISO-8859-1";

	public static final String CHARSET_UTF8 = "UTF-8";

	/**
	 * Erstellt eine Base64-Codierung des übergebenen Byte Arrays
	 */
	public static byte[] encode(byte[] bytes) {
		// Standard alphabet with padding and no line breaks, so the result is one line whatever
		// the input length.
		return Base64.encodeBase64(bytes, false, false);
	}

	/**
	 * Erstellt eine Base64-Codierung des übergebenen Byte Arrays und gibt diese mit dem angegebenen Encoding als String
	 * Repräsentation zurück
	 */
	public static String encodeToString(byte[] bytes, String charset) throws UnsupportedEncodingException {
		// Checked first so a null charset gives IllegalArgumentException rather than a failure
		// from the String constructor.
		if (charset == null) {
			throw new IllegalArgumentException("charset must not be null");
		}
		return new String(encode(bytes), charset);
	}

	/**
	 * Convert binary data into a String, using the RFC 4648 variant of base64, except that no chunking or line
	 * separation is performed.
	 * <p>
	 * URL-SAFE variant of the encoder: The "+" and "/" characters of standard Base-64 are respectively replaced by "-"
	 * and "_".
	 */
	public static String encodeUrlSafeToString(byte[] bytes) {
		return Base64.encodeBase64URLSafeString(bytes);
	}

	/**
	 * The decoder accepts both the standard and the URL-safe alphabet, so this also reads output
	 * of encodeUrlSafeToString.
	 */
	public static byte[] decode(byte[] bytes) {
		return Base64.decodeBase64(bytes);
	}

	public static byte[] decode(String string) {
		return Base64.decodeBase64(string);
	}

	public static String decodeToString(byte[] bytes, String charset) throws UnsupportedEncodingException {
		if (charset == null) {
			throw new IllegalArgumentException("charset must not be null");
		}
		return new String(decode(bytes), charset);
	}

}
