package app.crypto

import javax.crypto.Cipher

/** Holds the cipher whose IV LambdaDispatcher kind 18 writes. */
class CipherHolder(val cipher: Cipher)
