// Shrunk name of a Decompose navigation observer: the function that each queued event is handed to.
package M3

typealias h_2 = (Any?) -> Unit
