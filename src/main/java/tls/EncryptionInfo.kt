package tls

import java.security.PrivateKey
import java.security.PublicKey

/**
 * Key material used for encryption.
 */
data class EncryptionInfo(
    val serverPublic: PublicKey,
    val clientPublic: PublicKey,
    val clientPrivate: PrivateKey
)
