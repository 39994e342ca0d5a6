// Shrunk name of ktor's GMTDate.
package ka

typealias d_2 = io.ktor.util.date.GMTDate
