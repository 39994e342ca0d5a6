/*
 * Renders one of the owner's composable parts, chosen by an integer id fixed at construction, so
 * the object can be passed wherever a composable lambda is expected. Ids 0 to 3 and 5 call a
 * single render function directly. Id 4 is the only case that adds layout of its own, and it is
 * the default.
 */
package app.editor3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import data.AppDefaults
import app.editor.EditorContext
import app.core2.height

class EditorActionInvoker(
    private val id: Int,
    private val owner: EditorContext,
) :
    @Composable () -> Unit {
    /**
     * With no id given, the invoker uses case 4, the divider inside a card.
     */
    constructor(owner: EditorContext) : this(4, owner)

    @Composable
    override fun invoke() {
        when (id) {
            0 -> owner.renderTitle()
            1 -> owner.renderDivider()
            2 -> owner.renderFooter()
            3 -> owner.renderSpacer()
            4 -> {
                // The card fills the width, casts a 2 dp shadow with scaled corner rounding, is a
                // scaled 300 tall on the surface color, and centers its content both ways.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .shadow(2.dp, RoundedCornerShape(AppDefaults.scaledDp(20f)))
                        .height(AppDefaults.scaledDp(300f))
                        .background(AppDefaults.colors.surface),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    owner.renderDivider()
                }
            }
            // Any id outside 0 to 5, negative ones included, falls through to renderPanel.
            5 -> owner.renderHeader()
            else -> owner.renderPanel()
        }
    }
}
