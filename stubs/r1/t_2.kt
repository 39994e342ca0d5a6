// Stands in for Compose UI's DialogWrapper (R8 name r1.t_2; private to its file in Compose, so named
// by its public superclass ComponentDialog).
package r1

typealias t_2 = androidx.activity.ComponentDialog
