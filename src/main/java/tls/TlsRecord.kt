/*
 * Holds one TLS record's type, protocol version and payload; the two-argument constructor fills in
 * TLS 1.2.
 */
package tls

import io.ktor.network.tls.TLSRecordType
import io.ktor.network.tls.TLSVersion
import kotlinx.io.Source

class TlsRecord(val type: TLSRecordType, val version: TLSVersion, val packet: Source) {

    constructor(type: TLSRecordType, packet: Source) : this(type, TLSVersion.TLS12, packet)
}
