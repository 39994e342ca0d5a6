/*
 * Checks that ColorPicker's SelectionAction moves a shared fill-mode observable between Gradient
 * (index 1) and Solid (index 0), and that index 2 fires onSelectChanged.
 */
package ui.colorpicker

import app.editor.ui.TextContainerUtils
import app.state.ObservableValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy
import types.FillMode

class ColorPickerTest {

    @Test
    fun tabsSwitchTheFillModeAndTheNoneButtonReportsTheChange() {
        val fillMode = ObservableValue<Any?>(FillMode.Solid)
        val picker = ColorPicker(0)
        // The proxy hands back the same fillMode observable for getFillMode and null for any other
        // method, so the picker's writes land where the assertions read.
        picker.textContainerUtils = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TextContainerUtils::class.java)) { _, method, _ ->
            if (method.name == "getFillMode") fillMode else null
        } as TextContainerUtils
        var changed = false
        picker.onSelectChanged = { changed = true }

        SelectionAction(picker, 1)()
        assertEquals(FillMode.Gradient, fillMode.value)
        SelectionAction(picker, 0)()
        assertEquals(FillMode.Solid, fillMode.value)
        // For index 2 only the callback is checked, not the fill mode.
        SelectionAction(picker, 2)()
        assertTrue(changed)
    }
}
