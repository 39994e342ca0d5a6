// Shrunk name of ktor's TypeInfo (the body's class and Kotlin type).
package typing

typealias BodyType = io.ktor.util.reflect.TypeInfo
