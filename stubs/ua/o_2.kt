// Stands in for kotlin.Lazy, under its shrunk name ua.o_2.
package ua

typealias o_2<T> = Lazy<T>
