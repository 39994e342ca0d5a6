// Stands in for androidx.compose.ui.text.android.LayoutHelper.BidiRun (R8 name c1.d_2; Kotlin cannot
// name the library's private class): a run's start (a), end (b) and right-to-left flag (c).
package c1

class d_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Boolean)
