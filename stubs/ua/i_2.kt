// Stands in for kotlin.LazyThreadSafetyMode, under its shrunk name ua.i_2.
package ua

typealias i_2 = LazyThreadSafetyMode
