package sections

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import f0.compose

/** The items screen's section (BackgroundPanel.renderScreen), in compiled form: its items' texts in a row between its leading (back) and trailing (done) clicks. */
class ItemsSection(val items: List<Any?>, val onLeading: () -> Any?, val onTrailing: () -> Any?) {
    @Suppress("UNUSED_PARAMETER")
    fun render(changed: Int, composer: f0.r_2) = composer.compose(0) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton({ onLeading() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
            for (item in items) Text(item.toString())
            IconButton({ onTrailing() }) { Icon(Icons.Filled.Check, null) }
        }
    }
}
