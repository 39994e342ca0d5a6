// Shrunk name of ktor's StringValuesBuilderImpl (the base of HeadersBuilder).
package B1

typealias q = io.ktor.util.StringValuesBuilderImpl
