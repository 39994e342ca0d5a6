/*
 * Supplies the text content for the permission buttons, plus a scrim-backed label, chosen by kind.
 * Kinds 0 and 1 both draw text with the button style and BUTTON_PADDING through
 * ICON_PAINTER.buildTextLabel. Kind 0 uses the button text colour; kind 1 passes 0L. Any other
 * kind builds a box node with a semi-transparent scrim background and rounded corners, with
 * Texts.text inside it. Every branch runs its content only when the changed bits allow it, and
 * otherwise skips its group.
 */
package app.permission.ui

import app.ui.colors.AppColors
import app.ui.dimens.Dimens
import app.ui.typography.AppTypography
import graphics.Colors
import layout.BoxPolicies
import material.Texts
import node.NodeOps
import runtime.ComposeUtils
import runtime.Composer
import shapes.Shapes
import support.NodeSupport
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer

/**
 * showClickableLabel creates kind 0 and showActionButton creates kind 1, each remembered under its
 * own key.
 */
class PermissionTextLambda(
    val text: String,
    val kind: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // As in the other branches, the content is skipped only when the low two bits of
                // changed equal 2.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val style = AppTypography.button
                    val color = AppColors.DEFAULT.buttonText
                    val padding = Dimens.BUTTON_PADDING
                    val modifier = androidx.compose.foundation.layout.a_2.o(EmptyModifier.INSTANCE, 0.0f, padding, 1)
                    StoragePermissionScreens.ICON_PAINTER.buildTextLabel(text, style, color, 0, 0, modifier, 0L, composer, 48, 88)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val style = AppTypography.button
                    val padding = Dimens.BUTTON_PADDING
                    val modifier = androidx.compose.foundation.layout.a_2.o(EmptyModifier.INSTANCE, 0.0f, padding, 1)
                    // Differs from kind 0 in two ways: it passes 0L rather than buttonText as the
                    // colour, and 92 rather than 88 as the last argument.
                    StoragePermissionScreens.ICON_PAINTER.buildTextLabel(text, style, 0L, 0, 0, modifier, 0L, composer, 48, 92)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The modifier is built inside out. The innermost call wraps the empty
                    // modifier. The next layer adds the scrim at 40 percent alpha with 12 percent
                    // rounded corners. The outer call adds the values 16 and 10.
                    val modifier = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.p(EmptyModifier.INSTANCE, null, 3),
                            Colors.withAlpha(Colors.SCRIM, 0.4f),
                            Shapes.roundedPercent(12)
                        ),
                        16,
                        10
                    )
                    val policy = BoxPolicies.measurePolicy(Alignments.BOX_CONTENT, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val constructor = NodeOps.CONSTRUCTOR
                    // Same node sequence as the dialog column: create the node on insertion or
                    // reuse it, then write the policy, locals, key hash and modifier before the
                    // text child.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.set(NodeOps.SET_MEASURE_POLICY, composer, policy)
                    ComposeUtils.set(NodeOps.SET_LOCALS, composer, localMap)
                    val keyHashSetter = NodeOps.SET_KEY_HASH
                    // The key hash is written only on insertion or when it differs from the
                    // remembered value.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeSupport.updateKeyHash(keyHash, composer, keyHash, keyHashSetter)
                    }
                    ComposeUtils.set(NodeOps.SET_MODIFIER, composer, materialized)
                    val textColor = Colors.ON_SCRIM
                    // The text uses ON_SCRIM as its colour. The remaining styling arguments are
                    // passed as zero, false or null.
                    Texts.text(text, null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066)
                    // Closes the box node opened by startReusableNode.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
