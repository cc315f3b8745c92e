/*
 * Verifies SHA-256 RSA-PSS signatures over UTF-8 text, with the signature given in Base64;
 * getPublicKey builds the public key that verify takes from a Base64-encoded X.509 key string.
 */
package com.talletra.rangers.pay;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

public class RSAUtil {

	/**
	 * Rebuilds the key from its X.509 encoding before use; returns false on a mismatch, while
	 * malformed Base64 or an unsupported key may throw.
	 */
	public static boolean verify (String data, PublicKey publicKey, String sign) throws Exception {
		byte[] publicKeyBytes = publicKey.getEncoded();
		X509EncodedKeySpec x509 = new X509EncodedKeySpec(publicKeyBytes);
		KeyFactory keyFactory = KeyFactory.getInstance("RSA");
		publicKey = keyFactory.generatePublic(x509);

		Signature signature = Signature.getInstance("SHA256withRSA/PSS");
		signature.initVerify(publicKey);
		// A null data is verified as the text "null". Bytes are taken as UTF-8.
		signature.update((data+"").getBytes(StandardCharsets.UTF_8));
		return  signature.verify(Base64.decode(sign.getBytes(), Base64.DEFAULT));
	}

	/**
	 * Expects only the Base64 of the DER key body, so PEM header lines must be stripped first.
	 */
	public static PublicKey getPublicKey(String publicKeyStr) throws Exception {
		KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        byte[] bytes = Base64.decode(publicKeyStr.getBytes(), Base64.DEFAULT);
		X509EncodedKeySpec x509 = new X509EncodedKeySpec(bytes);
		return keyFactory.generatePublic(x509);
	}
}
