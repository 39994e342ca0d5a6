package app.chart

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import app.canvas.TextStyles
import app.ui5.UiComponents
import f0.compose
import model.TopBarModel
import theme.AppTheme
import java.util.ArrayList

/**
 * A LazyRow item of LazyRowContent's two lists (level 0 the first, 1 the second), invoked as (item scope, index,
 * composer, changed). No caller tells more of how an item looks: its text, whose tap hands the item to [onClick] (rule 3).
 */
@Suppress("UNUSED_PARAMETER")
class LazyRowItemContent(
    val items: ArrayList<*>,
    val menuState: ChartComposables,
    val theme: UiComponents,
    val selected: Boolean,
    val model: TopBarModel,
    val onClick: (Any?) -> Any?,
    val level: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val item = items[index as Int]
        (composer as f0.r_2).compose(0) {
            menuState.showStyledText(item.toString(), TextStyles.body, Modifier.clickable { onClick(item) }, AppTheme.colors.text)
        }
        return Unit
    }
}
