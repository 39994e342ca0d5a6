/*
 * Composable section bodies for the file list panel, called by the Compose runtime as lambdas that
 * take a composer and change flags, with kind picking the section. Kind 0 builds the share and
 * delete row from two remembered actions. Kind 8 writes the delete confirmation text from the
 * pending count. The default kind draws the panel's content. These three follow the runtime's skip
 * protocol and jump to the group end instead of re-running when the flags allow it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.output

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.canvas.TextStyles
import app.chart.ComposeComponents
import app.chart.ui.BackgroundPanel
import data.AppDefaults
import app.model2.ColorScheme
import app.model2.TextAttributeModel

class OutputFileSections(val owner: BackgroundPanel, val kind: Int) : (Any?, Any?) -> Unit {

    // The second argument is not used.
    constructor(owner: BackgroundPanel, ignored: Int, kind: Int) : this(owner, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        // A restart (the panel's recompose blocks) hands the runtime's Composer in its adapter.
        val composer = (composerArg as? f0.r_2)?.composer ?: composerArg as Composer
        val changed = changedArg as Int
        when (kind) {
            0 -> {
                // The body runs unless the low two bits of changed are exactly 2, and bit 0 is
                // passed on as the second argument.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val ownerChanged = composer.changed(owner)
                    var shareAction = composer.rememberedValue()
                    val empty = Composer.Empty
                    // The action is rebuilt only when owner differs from the last composition or
                    // nothing was stored yet, so the row keeps the same action instances across
                    // recompositions.
                    if (ownerChanged || shareAction == empty) {
                        shareAction = OutputFileActions(owner, 2)
                        composer.updateRememberedValue(shareAction)
                    }
                    // Remembered slots are read in call order, so this pair must follow the first
                    // one. Swapping or dropping either pair would change which slot holds which
                    // action.
                    val ownerChangedAgain = composer.changed(owner)
                    var deleteAction = composer.rememberedValue()
                    if (ownerChangedAgain || deleteAction == empty) {
                        deleteAction = OutputFileActions(owner, 3)
                        composer.updateRememberedValue(deleteAction)
                    }
                    owner.renderActions(
                        shareAction as () -> Unit,
                        deleteAction as () -> Unit,
                        composer,
                        512
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Kinds 1 to 7 and 9 to 11 restart a section with updated change flags.
            1 -> owner.Header(updateChangedFlags(9), composer)

            2 -> owner.Toolbar(updateChangedFlags(9), composer)

            3 -> owner.Body(updateChangedFlags(9), composer)

            4 -> owner.Footer(updateChangedFlags(9), composer)

            5 -> owner.renderActionRow(updateChangedFlags(9), composer)

            // Kinds 5 and 6 lead to the same call.
            6 -> owner.renderActionRow(updateChangedFlags(9), composer)

            7 -> owner.Content(updateChangedFlags(9), composer)

            8 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val components = owner.components as ComposeComponents
                    // The count of rows waiting for deletion picks the wording: 1 uses itemLabel,
                    // 3 uses itemsLabel, and 0 also falls to itemLabel.
                    val pendingItems = (owner.host as OutputFileState).pendingItems.size
                    components.renderText(
                        TextAttributeModel(
                            "${AppDefaults.localeConfig.deletePrompt} $pendingItems ${if (pendingItems > 1) AppDefaults.localeConfig.itemsLabel else AppDefaults.localeConfig.itemLabel}? ${
                                AppDefaults.localeConfig.deletePromptDetail
                            }",
                            TextStyles.regularLarge,
                            ColorScheme.instance.textColor
                        ),
                        false, null, composer, 8, 6
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            9 -> owner.renderConfirmDialog(updateChangedFlags(9), composer)

            10 -> owner.Background(updateChangedFlags(1), composer)

            11 -> owner.Placeholder(updateChangedFlags(9), composer)

            else -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Content is called directly with fixed flags inside this lambda's own skip
                    // check, instead of being restarted.
                    owner.Content(8, composer)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
