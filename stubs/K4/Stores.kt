// Stands in for datatransport's EventStore (R8 name K4.d_2) and ClientHealthMetricsStore (K4.c_2).
package K4

typealias d_2 = com.google.android.datatransport.runtime.scheduling.persistence.EventStore

typealias c_2 = com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
