// Stands in for datatransport's BackendRegistry (R8 name E4.d_2).
package E4

typealias d_2 = com.google.android.datatransport.runtime.backends.BackendRegistry
