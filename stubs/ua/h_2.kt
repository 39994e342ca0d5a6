// Stands in for kotlin.Lazy (same members), under its shrunk name ua.h_2.
package ua

typealias h_2<T> = Lazy<T>
