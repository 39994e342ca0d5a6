// Stands in for datatransport's SynchronizationGuard (R8 name L4.c_2).
package L4

typealias c_2 = com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
