// Stands in for material3's ModalBottomSheetDialogWrapper (R8 name c0.z_2; private to its file in
// material3, so named by its public superclass ComponentDialog).
package c0

typealias z_2 = androidx.activity.ComponentDialog
