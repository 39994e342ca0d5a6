/*
 * Reports TLS failures as an SSLException with a message and optional cause.
 */
package tls

import javax.net.ssl.SSLException

class TlsException internal constructor(message: String, cause: Throwable? = null) : SSLException(message, cause)
