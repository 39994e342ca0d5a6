@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

// Stands in for ktor-network-tls's client session (TLSClientHandshake, internal to ktor) under the
// names the project gives it (tls.TlsSession in DispatchLambda, R8's tls.B_2 in ExportContinuation
// kind 15, its close-notify), with its record type (K_2 = TLSRecordType) and a record of a type
// and packet (I_2 = TLSRecord at its default version).
package tls

import io.ktor.network.tls.TLSClientHandshake
import io.ktor.network.tls.TLSRecord
import io.ktor.network.tls.TLSRecordType
import kotlinx.io.Source

typealias TlsSession = TLSClientHandshake

typealias B_2 = TLSClientHandshake

typealias K_2 = TLSRecordType

fun I_2(type: TLSRecordType, packet: Source): TLSRecord = TLSRecord(type, packet = packet)
