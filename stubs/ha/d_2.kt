// Shrunk name of ktor's Attributes factory (a concurrent attribute map).
package ha

fun d_2(): io.ktor.util.Attributes = io.ktor.util.Attributes(true)
