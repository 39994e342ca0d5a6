// Stands in for androidx.activity.OnBackPressedCallback under its shrunk name d.d_2.
package d

typealias d_2 = androidx.activity.OnBackPressedCallback
