// Stands in for foundation's DefaultTextContextMenuDropdown(session, data) (private there: by reflection) under the R8 facade R.p_2.
package R

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.runtime.Composer

object p_2 {
    fun a(session: TextContextMenuSession, data: TextContextMenuData, composer: f0.r_2, changed: Int) {
        // Errors inside the dropdown arrive wrapped in InvocationTargetException here, unlike a
        // direct call.
        Class.forName("androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt")
            .getDeclaredMethod("DefaultTextContextMenuDropdown", TextContextMenuSession::class.java, TextContextMenuData::class.java,
                Composer::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(null, session, data, composer.composer, changed)
    }
}
