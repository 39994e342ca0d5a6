/*
 * Renders the body of the storage-permission dialog as a column. Its children are, in order: the
 * settings icon row, a spacer, the grant-access hint, a second spacer, and the two-button row from
 * showConfirmDialog. The column node is created on first insertion and reused afterwards. Its
 * measure policy, locals, key hash and modifier are written before any child is emitted; when the
 * changed bits rule out execution, the whole group is skipped.
 */
package app.permission.ui

import app.ScreenMetrics
import app.ui.colors.AppColors
import app.ui.dimens.Dimens
import layout.Arrangements
import layout.ColumnPolicies
import layout.Spacers
import node.NodeOps
import runtime.ComposeUtils
import runtime.Composer
import shapes.Shapes
import support.NodeSupport
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer

/**
 * Despite their names, title and message become the positive and negative button labels, because
 * invoke passes them as showConfirmDialog's first two arguments. showDeniedDialog fills them with
 * the positive text and the resolved cancel text.
 */
class PermissionRationaleLambda(
    val title: String,
    val message: String,
    val tint: Long,
    val onPositive: () -> Unit,
    val onNegative: () -> Unit
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The second argument is false only when the low two bits of changed are exactly 2; for
        // example, changed 6 gives false while 5 or 7 give true. In the false case the else branch
        // skips to the group end.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            // The width value scales with the smaller screen dimension. For example, a smaller
            // side of 1080 gives 1080 × 280 = 302400.
            val dialogWidth = Math.min(ScreenMetrics.widthPx, ScreenMetrics.heightPx).toFloat() * 280
            val base = EmptyModifier.INSTANCE
            val background = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.o(androidx.compose.foundation.layout.c_2.m(base, dialogWidth)),
                AppColors.DEFAULT.dialogBackground,
                Shapes.rounded(Dimens.DIALOG_SPACING)
            )
            val contentPadding = Dimens.DIALOG_PADDING
            val modifier = androidx.compose.foundation.layout.a_2.m(background, contentPadding)
            val policy = ColumnPolicies.measurePolicy(Arrangements.COLUMN_DEFAULT, Alignments.COLUMN_CONTENT, composer, 0)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, modifier)
            val constructor = NodeOps.CONSTRUCTOR
            // The node must exist, either newly created or reused, before the setters below write
            // to it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            ComposeUtils.set(NodeOps.SET_MEASURE_POLICY, composer, policy)
            ComposeUtils.set(NodeOps.SET_LOCALS, composer, localMap)
            val keyHashSetter = NodeOps.SET_KEY_HASH
            // The key hash is written only on insertion or when it differs from the remembered
            // value, so a recomposition with an unchanged hash does no update.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                NodeSupport.updateKeyHash(keyHash, composer, keyHash, keyHashSetter)
            }
            ComposeUtils.set(NodeOps.SET_MODIFIER, composer, materialized)
            val screens = StoragePermissionScreens
            screens.showSettingsIcon(0, composer)
            Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.e(base, Dimens.TITLE_GAP))
            screens.showGrantAccessHint(0, composer)
            Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.e(base, contentPadding))
            // Passes the captured strings, colour and callbacks through as received, with 0 as
            // changed.
            screens.showConfirmDialog(title, message, tint, onPositive, onNegative, composer, 0)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
