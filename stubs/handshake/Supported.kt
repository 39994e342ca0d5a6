// Stands in for ktor-network-tls's supported signature algorithms, named curves and point formats (the lists its
// ClientHello sends) under the names LambdaDispatcher imports.
package handshake

import io.ktor.network.tls.extensions.SupportedNamedCurves
import io.ktor.network.tls.extensions.SupportedPointFormats
import io.ktor.network.tls.extensions.SupportedSignatureAlgorithms

object SignatureAlgorithms { val all get() = SupportedSignatureAlgorithms }

object NamedCurves { val all get() = SupportedNamedCurves }

object PointFormats { val all get() = SupportedPointFormats }
