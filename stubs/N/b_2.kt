// Stands in for foundation's addProcessedTextContextMenuItems (the "process text" apps' items) under its shrunk name N.b_2.a (internal there: by reflection).
package N

import android.content.Context
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope

object b_2 {
    fun a(builder: TextContextMenuBuilderScope, context: Context, editable: Boolean, text: CharSequence, selection: Long) {
        Class.forName("androidx.compose.foundation.text.contextmenu.ProcessText_androidKt")
            .getDeclaredMethod("addProcessedTextContextMenuItems-UAq72N0", TextContextMenuBuilderScope::class.java, Context::class.java,
                Boolean::class.javaPrimitiveType, CharSequence::class.java, Long::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(null, builder, context, editable, text, selection)
    }
}
