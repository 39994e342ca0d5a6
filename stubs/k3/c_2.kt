// Stands in for Coil's EventListener (R8 name k3.c_2).
package k3

typealias c_2 = coil.EventListener
