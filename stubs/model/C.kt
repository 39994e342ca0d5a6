// Stands in for Material3's TextFieldImplKt (R8 name model.C): c is its Decoration(contentColor, content)
// in compiled form: the content (a compiled-form lambda) under LocalContentColor.
package model

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import f0.compose
import f0.r_2

object C {
    @JvmStatic
    fun c(contentColor: Long, content: Function2<Any?, Any?, Any?>, composer: r_2, changed: Int) = composer.compose(0) {
        CompositionLocalProvider(LocalContentColor provides Color(contentColor.toULong())) {
            content.invoke(r_2.of(currentComposer), 0)
        }
    }
}
