// Stands in for the type of Composer.Empty (R8 name f0.U_2), the marker of a slot never written.
package f0

typealias U_2 = Any
