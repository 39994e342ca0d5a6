package app.views

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.data.EntryDetails
import app.data.EntrySource
import app.model.Entry
import f0.compose
import f0.r_2

/**
 * Composables in compiled form that ComposeUpdateLambda kinds 3 and 4 recompose: the entry's takes nothing a caller shows,
 * so it draws nothing; the toggle's draws its modifier's box (rule 3, the plainest form).
 */
@Suppress("UNUSED_PARAMETER")
class ViewComposables {
    fun entryContent(entry: Entry, details: EntryDetails, source: EntrySource, composer: r_2, changed: Int) = Unit

    fun toggleContent(modifier: Modifier, first: MutableState<Any?>, second: MutableState<Any?>, composer: r_2, changed: Int) =
        composer.compose(0) { Box(modifier) }
}
