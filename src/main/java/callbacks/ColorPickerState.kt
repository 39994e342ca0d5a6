package callbacks

import app.model2.ColorModel
import app.state.ObservableValue

/**
 * The colour panel's palette and selections (ColorPickerPanel kind 2): its colours and gradients,
 * the selected colour and gradient, and the defaults it started from (lastColor, lastGradient).
 */
class ColorPickerState(@Suppress("UNUSED_PARAMETER") kind: Int) {
    @JvmField var colors: ArrayList<Any?> = ArrayList()
    @JvmField var gradients: ArrayList<Any?> = ArrayList()
    @JvmField var selectedColor: Any? = null
    @JvmField var selectedGradient: Any? = null
    @JvmField var lastColor: Any? = null
    @JvmField var lastGradient: Any? = null

    /** The selections and defaults under the names the colour panel's change handler (app.gradient.ModelUpdateAction) reads. */
    @Suppress("UNCHECKED_CAST")
    val activeIds: ObservableValue<Any?> get() = selectedColor as ObservableValue<Any?>
    @Suppress("UNCHECKED_CAST")
    val descriptorResolver: ObservableValue<Any?> get() = selectedGradient as ObservableValue<Any?>
    val cache: Any? get() = lastColor
    val viewModel: Any? get() = lastGradient

    /** Once the palette is complete: a selected colour equal in value to a palette entry becomes that entry, so the row marks it. */
    @Suppress("UNCHECKED_CAST")
    fun prepare() {
        val selected = selectedColor as ObservableValue<Any?>
        val current = selected.value as? ColorModel ?: return
        val entry = colors.firstOrNull { (it as ColorModel).colorHex == current.colorHex } ?: return
        selected.update(entry)
    }
}
