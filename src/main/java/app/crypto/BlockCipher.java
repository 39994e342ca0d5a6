/*
 * Declares two operations that each take a TlsRecord and return a TlsRecord, one encrypting and
 * one decrypting, so callers can work with a record cipher without knowing its implementation.
 * Only encrypt declares TlsException; both may raise the javax.crypto and java.security exceptions
 * for missing algorithms, bad keys or parameters, padding, block size and short buffers.
 */
package app.crypto;

import tls.TlsException;
import tls.TlsRecord;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;

public interface BlockCipher {
	TlsRecord decrypt(TlsRecord txRecord) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, ShortBufferException;

	TlsRecord encrypt(TlsRecord txRecord) throws TlsException, InvalidAlgorithmParameterException,InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, ShortBufferException;
}
