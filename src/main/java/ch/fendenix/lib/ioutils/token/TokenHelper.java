/*
 * Encrypts and decrypts string tokens with a symmetric Triple DES (DESede) key, which is built
 * once from a fixed string constant and cached. encryptToken turns text into UTF-8 bytes, encrypts
 * them and returns URL-safe Base64 without line breaks. decryptToken reverses those steps with the
 * same cached key. Checked cipher, key and charset failures are rethrown as RuntimeException.
 */
package ch.fendenix.lib.ioutils.token;

import ch.fendenix.lib.ioutils.base64.Base64Helper;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

import org.apache.commons.codec.binary.Base64;

public class TokenHelper {

	private static SecretKey tokenKey;

	private static final String ENC_ALGORITHM = "DESede";

	private final static String DB_KEY_VALUE = "REPLACE_WITH_SECRET_KEY_24_BYTES";

	/**
	 * Entschlüsselt ein Base64 codiertes, symmetrisch verschlüsseltes Token.
	 *
	 * @param token das verschlüsselte Token
	 */
	public static String decryptToken(String token) {
		// The commons-codec decoder accepts both the standard and the URL-safe alphabet, so output
		// from encryptToken decodes here.
		byte[] data = Base64Helper.decode(token);
		try {
			return new String(decrypt(
				data,
				getTokenKey()), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("could not decrypt token", e);
		}
	}

	/**
	 * Encrypts the Token mit dem DB Secret Key und Encoded das Token URL-safe Base 64 ohne Zeilenumbrüche.
	 *
	 * @param token
	 *            Das Token
	 * @return Base 64 Encoded Token Representation
	 */
	public static String encryptToken(String token) {
		byte[] tokenValue = encrypt(token.getBytes(StandardCharsets.UTF_8), TokenHelper.getTokenKey(), TokenHelper.ENC_ALGORITHM);
		try {
			// The flags turn off chunking and select the URL-safe alphabet, which also drops '='
			// padding.
			return new String(Base64.encodeBase64(
				tokenValue,
				false,
				true), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("could not encrypt token", e);
		}
	}

	private static byte[] decrypt(byte[] data, SecretKey key) {
		Cipher cipher;
		try {
			cipher = Cipher.getInstance(TokenHelper.ENC_ALGORITHM);
			cipher.init(
				Cipher.DECRYPT_MODE,
				key);
			// A wrong key, or data whose length is not a multiple of the 8-byte block, fails here
			// and is wrapped below.
			return cipher.doFinal(data);
		} catch (Exception e) {
			throw new RuntimeException("decryption failed", e);
		}
	}

	private static byte[] encrypt(byte[] message, SecretKey sk, String alg) {
		try {
			Cipher cipher = Cipher.getInstance(TokenHelper.ENC_ALGORITHM);
			cipher.init(
				Cipher.ENCRYPT_MODE,
				sk);
			return cipher.doFinal(message);
		} catch (Exception e) {
			throw new RuntimeException("Could not decrypt key ", e);
		}
	}

	private static SecretKey getTokenKey() {
		try {
			if (tokenKey == null) {
				// DESedeKeySpec needs at least 24 key bytes and uses only the first 24.
				tokenKey = createKey(DB_KEY_VALUE.getBytes("UTF-8"));
			}
			return tokenKey;
		} catch (Exception e) {
			throw new RuntimeException("can't read token key", e);
		}
	}

	private static SecretKey createKey(byte[] data) {
		try {
			final SecretKeyFactory skf = SecretKeyFactory.getInstance(TokenHelper.ENC_ALGORITHM);
			final DESedeKeySpec spec = new DESedeKeySpec(data);
			return skf.generateSecret(spec);
		} catch (Exception e) {
			throw new RuntimeException("can't create Key", e);
		}
	}
}
