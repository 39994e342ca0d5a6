// Stands in for Essenty's Lifecycle.State (R8 name R3.c_2).
package R3

typealias c_2 = com.arkivanov.essenty.lifecycle.Lifecycle.State
