package tls

import mc.i_2

class TlsRecord(val type: SyncCoroutine, val version: TlsVersion, val packet: i_2) {

    /**
     * When no version is given, the version defaults to TLS12.
     */
    constructor(type: SyncCoroutine, packet: i_2) : this(type, TlsVersion.TLS12, packet)
}
