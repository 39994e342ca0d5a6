package tls

import io.ktor.network.tls.CipherType
import io.ktor.network.tls.SecretExchangeType as ExchangeType
import io.ktor.network.tls.extensions.HashAlgorithm
import io.ktor.network.tls.extensions.SignatureAlgorithm

/**
 * A combination of TLS algorithms used for a single secure connection.
 */
data class CipherSuite(
    val code: Short,
    val name: String,
    val openSSLName: String,
    val exchangeType: ExchangeType,

    // symmetric cipher info
    val jdkCipherName: String,
    val keyStrength: Int, // strength in bits
    val fixedIvLength: Int,
    val ivLength: Int,
    val cipherTagSizeInBytes: Int, // length of the authentication tag for each encrypted data block

    // mac info
    val macName: String,
    val macStrength: Int,

    // signature algorithms
    val hash: HashAlgorithm,
    val signatureAlgorithm: SignatureAlgorithm,
    val cipherType: CipherType
) {

    // key stored as bytes rather than bits
    val keyBytes = keyStrength / 8
    /**
     * AEAD suites pass macStrength 0, so macBytes is 0 for them.
     */
    val macBytes = macStrength / 8

    /**
     * Fills in the AES/GCM values from the companion: a 16-byte tag, 4 fixed IV bytes, a 12-byte
     * IV and no separate MAC. Integer division gives keyBytes, so 128 gives 16 and 256 gives 32.
     */
    constructor(
        code: Short,
        name: String,
        openSslName: String,
        exchangeType: ExchangeType,
        keyStrength: Int,
        hash: HashAlgorithm,
        signatureAlgorithm: SignatureAlgorithm
    ) : this(
        code,
        name,
        openSslName,
        exchangeType,
        encryptionTransformation,
        keyStrength,
        CipherSuite.fixedIvLength,
        CipherSuite.ivLength,
        cipherTag,
        CipherSuite.macName,
        0,
        hash,
        signatureAlgorithm,
        CipherType.GCM
    )

    companion object {
        /** AES has a fixed block size of 128-bits (16-bytes), regardless of the key size. */
        private const val cipherTag = 16 // 16*8=128 bits

        /** The IV length for GCM is a fixed 4b */
        private const val fixedIvLength = 4

        // 12 bytes is the standard GCM nonce size.
        private const val ivLength = 12 // GCM_NONCE_LENGTH

        private const val encryptionTransformation = "AES/GCM/NoPadding"

        private const val macName = "AEAD"
    }
}
