package app.picker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import app.canvas.TextStyles
import theme.AppTheme

/**
 * A horizontal picker's state (the export dialog's setting rows): [count] stops over [width] (the
 * dialog passes its pixels as the Dp's value) with [labels] under them; the stop at [startIndex] is selected, none when it is -1.
 */
class PickerState(val width: Dp, val count: Int, startIndex: Int, val labels: List<String>) {
    var selectedIndex by mutableIntStateOf(startIndex)
}

/** [state]'s stops in a row: a tap selects a stop and reports its index to [onChange]. */
class HorizontalPicker(private val state: PickerState, private val onChange: (Int) -> Unit) {

    @Composable
    fun Render() {
        val width = with(LocalDensity.current) { state.width.value.toDp() }
        Row(modifier = Modifier.width(width), horizontalArrangement = Arrangement.SpaceBetween) {
            for (index in 0 until state.count) {
                Text(
                    text = state.labels.getOrElse(index) { "" },
                    style = TextStyles.caption,
                    color = if (index == state.selectedIndex) AppTheme.colors.accent else AppTheme.colors.textSecondary,
                    modifier = Modifier.clickable {
                        state.selectedIndex = index
                        onChange(index)
                    }
                )
            }
        }
    }
}
