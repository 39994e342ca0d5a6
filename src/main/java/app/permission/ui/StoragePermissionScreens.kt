/*
 * Builds the storage-permission-denied dialog from composable functions that call one another.
 * showDeniedDialog shows a dialog whose content is PermissionRationaleLambda. That lambda calls
 * showSettingsIcon, showGrantAccessHint and showConfirmDialog, and showConfirmDialog lays out
 * showActionButton for the negative choice and showClickableLabel for the positive one. Each
 * function follows the same order: open a restart group, fold a changed-or-unchanged bit for each
 * argument into a dirty mask, emit content or skip to the group end, and register a block on the
 * returned scope. Callers forward slices of their own mask so a child can reuse them instead of
 * checking some arguments again.
 */
package app.permission.ui

import actions.ActionLambda
import app.ScreenMetrics
import app.ui.colors.AppColors
import app.ui.dimens.Dimens
import app.ui.typography.AppTypography
import app.ui5.UiComponents
import dialog.Dialogs
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.RowItems
import layout.RowPolicies
import layout.Spacers
import material.ButtonColorsFactory
import node.NodeOps
import runtime.ComposeUtils
import runtime.Composer
import runtime.RememberMarker
import strokes.StrokeFactory
import support.NodeSupport
import ui.Alignments
import ui.EmptyModifier
import ui.Modifier
import ui.ModifierMaterializer

object StoragePermissionScreens {

    /**
     * Shared by the label, icon and button functions below and by PermissionTextLambda.
     */
    val ICON_PAINTER: UiComponents = UiComponents(0)

    fun showConfirmDialog(
        positiveText: String,
        negativeText: String,
        positiveColor: Long,
        onPositive: () -> Unit,
        onNegative: () -> Unit,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(-108694522)
        // Each argument owns one slot, set to its higher value when the composer reports a change
        // and its lower value when not. The slots are: positiveText 4/2, negativeText 32/16,
        // positiveColor 256/128, onPositive 2048/1024, onNegative 16384/8192 and this object
        // 131072/65536.
        val dirty = changed or
            (if (composer.changed(positiveText)) 4 else 2) or
            (if (composer.changed(negativeText)) 32 else 16) or
            (if (composer.changed(positiveColor)) 256 else 128) or
            (if (composer.changedInstance(onPositive)) 2048 else 1024) or
            (if (composer.changedInstance(onNegative)) 16384 else 8192) or
            (if (composer.changedInstance(this)) 131072 else 65536)
        // 0x12493 selects the low bit plus the lower bit of every slot. The masked value equals
        // 74898 only when the low bit is clear and every slot holds its lower, unchanged bit, and
        // only then is the second argument false.
        if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
            val modifier = androidx.compose.foundation.layout.c_2.p(EmptyModifier.INSTANCE, null, 3)
            val rowArrangement = Arrangements.ROW_DEFAULT
            val policy = RowPolicies.measurePolicy(Arrangements.spacedBy(Dimens.DIALOG_SPACING), Alignments.ROW_BUTTONS, composer, 6)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, modifier)
            val constructor = NodeOps.CONSTRUCTOR
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            ComposeUtils.set(NodeOps.SET_MEASURE_POLICY, composer, policy)
            ComposeUtils.set(NodeOps.SET_LOCALS, composer, localMap)
            val keyHashSetter = NodeOps.SET_KEY_HASH
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                NodeSupport.updateKeyHash(keyHash, composer, keyHash, keyHashSetter)
            }
            ComposeUtils.set(NodeOps.SET_MODIFIER, composer, materialized)
            val negativeModifier = RowItems.weighted()
            val screens = StoragePermissionScreens
            // Maps onNegative's slot and negativeText's slot into showActionButton's onClick and
            // label slots. For example, a changed onNegative sets 16384; shifted right by 6 this
            // becomes 256, inside the 0x380 slot. An unchanged one gives 128 in the same way.
            // negativeText's 32/16 stays in place under 0x70, while the modifier slot is not
            // forwarded.
            screens.showActionButton(
                ((dirty shr 6) and 0x380) or (dirty and 0x70),
                onNegative,
                composer,
                negativeText,
                negativeModifier
            )
            // positiveText's 4/2 shifted left by 3 becomes 32/16 in the text slot. positiveColor's
            // 256/128 and onPositive's 2048/1024 already sit where showClickableLabel expects its
            // colour and onClick bits.
            screens.showClickableLabel(
                RowItems.weighted(),
                positiveText,
                positiveColor,
                onPositive,
                composer,
                ((dirty shl 3) and 0x70) or (dirty and 0x380) or (dirty and 0x1c00)
            )
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        // When a scope is returned, its block captures the original arguments and changed, with 1
        // as the final value. showDeniedDialog registers the same class with 0.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = DialogRestartLambda(this, positiveText, negativeText, positiveColor, onPositive, onNegative, changed, 1)
        }
    }

    fun showGrantAccessHint(changed: Int, composer: Composer) {
        composer.startRestartGroup(-499551333)
        // The hint text is a fixed literal, yet it is still checked like a parameter and takes
        // slot 4/2. This object takes slot 32/16.
        val dirty = (if (composer.changed("Click to grant access to all files.")) 4 else 2) or changed or
            (if (composer.changedInstance(this)) 32 else 16)
        // Mask 0x13 keeps the low bit and the lower bits 2 and 16. The result equals 18 only when
        // both slots hold their lower bit and the low bit of changed is clear.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val color = AppColors.DEFAULT.hintText
            val style = AppTypography.hint
            // Only the text's two bits, dirty & 0xe, are forwarded to buildTextLabel, merged with
            // fixed bits.
            ICON_PAINTER.buildTextLabel(
                "Click to grant access to all files.",
                style,
                color,
                0,
                Int.MAX_VALUE,
                null,
                0L,
                composer,
                (dirty and 0xe) or 0x6030,
                104
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // Shares HintRestartLambda with showSettingsIcon; the two are told apart by the final
            // 1 here and 0 there.
            scope.block = HintRestartLambda(this, changed, 1)
        }
    }

    fun showActionButton(
        changed: Int,
        onClick: () -> Unit,
        composer: Composer,
        label: String,
        modifier: Modifier
    ) {
        composer.startRestartGroup(659355245)
        // modifier takes slot 4/2 and label takes slot 32/16.
        val flags = (if (composer.changed(modifier)) 4 else 2) or changed or (if (composer.changed(label)) 32 else 16)
        // The onClick check runs only when the caller left the 0x180 bits clear. showConfirmDialog
        // always fills them, with 256 or 128 taken from onNegative's slot, so that call never
        // checks onClick here.
        val dirty = (if ((changed and 0x180) == 0) flags or (if (composer.changedInstance(onClick)) 256 else 128) else flags) or
            (if (composer.changedInstance(this)) 2048 else 1024)
        // 0x493 keeps the low bit and the lower bits 2, 16, 128 and 1024. Equality with 1170 means
        // every slot reads unchanged and the low bit is clear.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            val strokeWidth = Math.min(ScreenMetrics.widthPx, ScreenMetrics.heightPx).toFloat() * 1
            val border = StrokeFactory.create(AppColors.DEFAULT.buttonBorder, strokeWidth)
            // onClick's slot reading exactly 256 marks it as changed. That, or the EMPTY marker on
            // first composition, is the only case in which a new ActionLambda wrapping onClick is
            // stored. Otherwise the remembered action is reused across recompositions.
            val onClickChanged = (dirty and 0x380) == 256
            var action = composer.rememberedValue()
            if (onClickChanged || action === RememberMarker.EMPTY) {
                action = ActionLambda(6, onClick)
                composer.updateRememberedValue(action)
            }
            // The label content is remembered under a fixed key as a kind-1 PermissionTextLambda,
            // so the text is drawn with 0L as its colour.
            val content = ComposableLambdas.remember(-2116319496, PermissionTextLambda(label, 1), composer)
            // Only the modifier's slot is forwarded to buildButton, merged with fixed bits.
            ICON_PAINTER.buildButton(modifier, border, null, null, action as () -> Unit, content, composer, (dirty and 0xe) or 0x30000, 12)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // Unlike its siblings, this function registers a ComposeUpdateLambda of kind 0. That
            // lambda calls showActionButton again with the same modifier, label and onClick, and
            // with changed's low bit set.
            scope.block = ComposeUpdateLambda(changed, 0, this, modifier, label, onClick)
        }
    }

    fun showClickableLabel(
        modifier: Modifier,
        text: String,
        color: Long,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(1305045896)
        val flags = changed or (if (composer.changed(modifier)) 4 else 2)
        // text is checked only when the caller left its 0x30 slot clear; showConfirmDialog fills
        // that slot from positiveText's bits. color and onClick are always checked here and ORed
        // onto whatever the caller forwarded.
        val dirty = (if ((changed and 0x30) == 0) flags or (if (composer.changed(text)) 32 else 16) else flags) or
            (if (composer.changed(color)) 256 else 128) or
            (if (composer.changedInstance(onClick)) 2048 else 1024) or
            (if (composer.changedInstance(this)) 16384 else 8192)
        // 0x2493 keeps the low bit and the lower bits 2, 16, 128, 1024 and 8192. Equality with
        // 9362 means every slot reads unchanged and the low bit is clear.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
            val strokeWidth = Math.min(ScreenMetrics.widthPx, ScreenMetrics.heightPx).toFloat() * 1
            val border = StrokeFactory.create(AppColors.DEFAULT.buttonBorder, strokeWidth)
            // color's 256/128 shifted right by 6 becomes 4/2, which is the first slot of the
            // colors call.
            val colors = ButtonColorsFactory.colors(color, 0L, composer, (dirty shr 6) and 0xe, 14)
            // The remembered ActionLambda is rebuilt only when onClick's slot reads exactly 2048
            // or nothing has been remembered yet.
            val onClickChanged = (dirty and 0x1c00) == 2048
            var action = composer.rememberedValue()
            if (onClickChanged || action === RememberMarker.EMPTY) {
                action = ActionLambda(7, onClick)
                composer.updateRememberedValue(action)
            }
            // Kind 0 draws the label in the button text colour, unlike the kind 1 used by
            // showActionButton.
            val content = ComposableLambdas.remember(1076766675, PermissionTextLambda(text, 0), composer)
            ICON_PAINTER.buildButton(modifier, border, colors, null, action as () -> Unit, content, composer, (dirty and 0xe) or 0x30000, 8)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = ButtonRestartLambda(this, modifier, text, color, onClick, changed)
        }
    }

    fun showDeniedDialog(
        positiveText: String,
        negativeText: String,
        positiveColor: Long,
        onPositive: () -> Unit,
        onNegative: () -> Unit,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(1377606283)
        var cancelText = negativeText
        // The two fixed strings take slots 32/16 and 256/128, and the remaining parameters follow
        // upward in the same pattern. negativeText is never checked; its slot is set to 8192
        // directly.
        val dirty = changed or
            (if (composer.changed("Storage Permission Denied!")) 32 else 16) or
            (if (composer.changed("Click to grant access to all files.")) 256 else 128) or
            (if (composer.changed(positiveText)) 2048 else 1024) or
            0x2000 or
            (if (composer.changed(positiveColor)) 131072 else 65536) or
            (if (composer.changedInstance(onPositive)) 1048576 else 524288) or
            (if (composer.changedInstance(onNegative)) 8388608 else 4194304)
        // 0x492493 keeps the low bit, bit 2 and the lower bit of each slot from 16 upward. The
        // second argument is false only when those masked bits equal 4793490.
        if (composer.shouldExecute(dirty and 1, (0x492493 and dirty) != 4793490)) {
            composer.startDefaults()
            val defaultsDirty: Int
            // If changed has its low bit set and the composer reports defaults still valid, the
            // defaults are skipped and the caller's negativeText is kept. In every other case the
            // label becomes Cancel, whatever negativeText held.
            if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                composer.skipToGroupEnd()
                // Both branches clear the negativeText slot, 0xe000, from the mask used below.
                defaultsDirty = dirty and 0xe000.inv()
            } else {
                // Default label of the negative button
                defaultsDirty = dirty and 0xe000.inv()
                cancelText = "Cancel"
            }
            composer.endDefaults()
            // onNegative's slot reading exactly 8388608 marks it as changed. Only then, or before
            // anything has been remembered, is a new dismiss ActionLambda stored.
            val onNegativeChanged = (defaultsDirty and 0x1c00000) == 8388608
            var dismiss = composer.rememberedValue()
            if (onNegativeChanged || dismiss === RememberMarker.EMPTY) {
                dismiss = ActionLambda(5, onNegative)
                composer.updateRememberedValue(dismiss)
            }
            // The dismiss callback is the remembered onNegative wrapper. The content is remembered
            // from a PermissionRationaleLambda built with positiveText and cancelText as its two
            // strings.
            Dialogs.show(
                dismiss as () -> Unit,
                null,
                ComposableLambdas.remember(
                    -1021416478,
                    PermissionRationaleLambda(positiveText, cancelText, positiveColor, onPositive, onNegative),
                    composer
                ),
                composer,
                384,
                2
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The block captures cancelText, so a rerun passes the resolved label rather than the
            // original negativeText.
            scope.block = DialogRestartLambda(this, positiveText, cancelText, positiveColor, onPositive, onNegative, changed, 0)
        }
    }

    fun showSettingsIcon(changed: Int, composer: Composer) {
        composer.startRestartGroup(1808776461)
        // The slots are: the icon file name 4/2, the title literal 32/16 and this object 256/128.
        // The test below compares dirty & 0x93 with 146, which holds only when all three read
        // unchanged and the low bit is clear.
        val dirty = (if (composer.changed("ic_media_picker_setting.png")) 4 else 2) or changed or
            (if (composer.changed("Storage Permission Denied!")) 32 else 16) or
            (if (composer.changedInstance(this)) 256 else 128)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val base = EmptyModifier.INSTANCE
            // The row, built with the icon-and-text alignment, holds the icon, a spacer and the
            // title in that order.
            val modifier = androidx.compose.foundation.layout.c_2.p(base, null, 3)
            val alignment = Alignments.ROW_ICON_TEXT
            val policy = RowPolicies.measurePolicy(Arrangements.ROW_DEFAULT, alignment, composer, 48)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, modifier)
            val constructor = NodeOps.CONSTRUCTOR
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            ComposeUtils.set(NodeOps.SET_MEASURE_POLICY, composer, policy)
            ComposeUtils.set(NodeOps.SET_LOCALS, composer, localMap)
            val keyHashSetter = NodeOps.SET_KEY_HASH
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                NodeSupport.updateKeyHash(keyHash, composer, keyHash, keyHashSetter)
            }
            ComposeUtils.set(NodeOps.SET_MODIFIER, composer, materialized)
            val iconModifier = androidx.compose.foundation.layout.c_2.j(
                base,
                Math.min(ScreenMetrics.widthPx, ScreenMetrics.heightPx).toFloat() * 24
            )
            val tint = AppColors.DEFAULT.iconTint
            val components = ICON_PAINTER
            // The icon receives only the file-name slot, dirty & 0xe.
            components.buildIconOnly("ic_media_picker_setting.png", iconModifier, tint, composer, dirty and 0xe, 0)
            Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.m(base, Dimens.BUTTON_PADDING))
            // The title's 32/16 bits shift right by 3 into buildTextLabel's first slot as 4/2.
            components.buildTextLabel(
                "Storage Permission Denied!",
                AppTypography.title,
                0L,
                0,
                0,
                null,
                0L,
                composer,
                ((dirty shr 3) and 0xe) or 0x30,
                124
            )
            // Closes the row node started above.
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = HintRestartLambda(this, changed, 0)
        }
    }
}
