// Shrunk name of ktor's TypeInfo.
package na

typealias a_2 = io.ktor.util.reflect.TypeInfo
