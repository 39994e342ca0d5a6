// Stands in for the R8 lambda class androidx.lifecycle.H_2 built as H_2(view, 4): the listener billing.MediaPickerView
// gives its background loader (what it is told is declared nowhere; it keeps its view and kind).
package androidx.lifecycle

class LoaderListener(@JvmField val view: app.billing.MediaPickerView, @JvmField val kind: Int)

fun H_2(view: app.billing.MediaPickerView, kind: Int): LoaderListener = LoaderListener(view, kind)
