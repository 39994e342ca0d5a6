package app.chart

import androidx.compose.runtime.MutableState

/** PointerActionHandler's tap (kinds 0 and 1 alike): the element at the hit-test index becomes the selected one, handed to onElementSelected's function. */
@Suppress("UNCHECKED_CAST")
class GestureSuspendLambda(
    val hitTestIndexState: MutableState<*>,
    val selectedElement: MutableState<Any?>,
    val onElementSelected: MutableState<*>,
    val kind: Int,
) : (androidx.compose.ui.geometry.Offset) -> Unit {
    override fun invoke(position: androidx.compose.ui.geometry.Offset) {
        selectedElement.value = hitTestIndexState.value
        (onElementSelected.value as? Function1<Any?, *>)?.invoke(selectedElement.value)
    }
}
