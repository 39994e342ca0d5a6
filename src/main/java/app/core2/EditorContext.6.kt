package app.core2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.buttons.ButtonSpec
import app.ui.dimens.Dimens
import app.editor.EditorViewModel
import app.host.ThemeHolder
import app.icons.IconSizes
import app.items.ButtonItem
import app.layout.Spacing
import app.media.MediaEntry
import app.model.LoadStatus
import app.model.SpacerLevel
import app.model.TextSize
import app.picker.PickerMediaItem
import app.resources.Labels
import app.canvas.TextStyles
import app.screen.ScreenScale
import app.selection.SelectedMedia
import app.style.LabelSpec
import app.style.TextSpec
import app.submit.SubmitController
import app.theme.AppTheme
import app.thumbnail.ThumbnailView
import app.tint.IconTints
import app.ui5.UiComponents
import app.widgets.Widgets
import java.util.concurrent.Executor
import kotlin.math.min

/**
 * Compose-drawn controls of the media picker editor: the cross and trash buttons,
 * the thumbnail, the action and item rows, the submit button and the button item.
 */
class EditorContext : F4.b_2, Kb.e_2 {

    @JvmField
    val kind: Int

    @JvmField
    var third: Any? = null

    @JvmField
    var fourth: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var first: Any? = null

    /**
     * Each draw method casts first to fourth to the types it needs, so it must only be called on
     * an instance whose fields hold those types. A mismatch throws ClassCastException at
     * composition.
     */
    @Composable
    fun drawRemoveButton(media: SelectedMedia) {
        // The handler is remembered per this and media, so recomposition reuses the same lambda
        // until either changes.
        val onClick = remember(this, media) { { onMediaRemoved(media) } }
        // The smaller screen dimension sets the offset. For example, a scale of 2 moves the badge
        // 12dp right and 12dp up.
        val scale = min(ScreenScale.width, ScreenScale.height).toFloat()
        // The badge sits in the top end corner and is pushed slightly outwards.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .offset(x = (scale * 6).dp, y = (scale * -6).dp)
                .clickable { onClick() },
            contentAlignment = Alignment.TopEnd
        ) {
            (second as UiComponents).AssetImage("ic_media_picker_cross_circle.png", Modifier.size(IconSizes.medium))
        }
    }

    @Composable
    fun drawThumbnail() {
        // The clip comes after size, so a 50 scaled dp square gets 8 scaled dp rounded corners.
        Box(
            modifier = Modifier
                .size(AppTheme.scaledDp(50.0f))
                .clip(RoundedCornerShape(AppTheme.scaledDp(8.0f))),
            contentAlignment = Alignment.Center
        ) {
            ThumbnailView(1).Content((third as MediaEntry).file.path)
        }
    }

    @Composable
    fun drawCrossButton() {
        val onClick = remember(this) { { onCrossClicked() } }
        (second as UiComponents).AssetImage(
            "ic_media_picker_cross.png",
            Modifier
                .padding(Dimens.crossPadding)
                .size(IconSizes.small)
                .clickable { onClick() },
            IconTints.palette.cross
        )
    }

    @Composable
    fun drawActionRow() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(AppTheme.scaledDp(66.0f))
                .padding(vertical = AppTheme.scaledDp(8.0f)),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.scaledDp(4.0f)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            drawActionRowStart()
            drawActionRowEnd()
        }
    }

    @Composable
    fun drawTrashButton() {
        val onClick = remember(this) { { onTrashClicked() } }
        (second as UiComponents).AssetImage(
            "ic_media_picker_trash.png",
            Modifier
                .padding(Dimens.trashPadding)
                .size(IconSizes.medium)
                .clickable { onClick() },
            IconTints.palette.trash
        )
    }

    @Composable
    @Suppress("UNCHECKED_CAST")
    fun drawItemContent(item: PickerMediaItem) {
        // The item is stored before the visibility check, so third is updated even when nothing is
        // drawn.
        third = item
        // Nothing is drawn while the row is hidden.
        if (!(fourth as State<Boolean>).value) {
            return
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = Dimens.headerStart, end = Dimens.headerEnd, bottom = Dimens.headerBottom),
            verticalAlignment = Alignment.CenterVertically
        ) {
            drawCrossButton()
            renderMiddleSection()
        }
    }

    @Composable
    fun drawSelectionButton() {
        // indication is null, so the tap shows no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        val onClick = remember(this) { { onSelectionClicked() } }
        Box(
            modifier = Modifier
                .width(AppTheme.scaledDp(46.0f))
                .height(AppTheme.scaledDp(28.0f))
                .clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            (fourth as Widgets).Label(
                LabelSpec(text = Labels.select, size = TextSize.md, color = AppTheme.colors.primary)
            )
        }
    }

    @Composable
    fun drawCloseIcon() {
        val interactionSource = remember { MutableInteractionSource() }
        val onClick = remember(this) { { onCloseIconClicked() } }
        Box(
            modifier = Modifier
                .width(AppTheme.scaledDp(46.0f))
                .height(AppTheme.scaledDp(28.0f))
                .background(AppTheme.colors.accent, RoundedCornerShape(6.0f.dp))
                .clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            // This vertical bar and the horizontal bar below are both centred in the same box.
            // Each is 11.67 by 1.5 scaled dp, so together they form a cross over the accent
            // background.
            Box(
                Modifier
                    .height(AppTheme.scaledDp(11.67f))
                    .width(AppTheme.scaledDp(1.5f))
                    .background(AppTheme.colors.onAccent, RectangleShape)
            )
            Box(
                Modifier
                    .height(AppTheme.scaledDp(1.5f))
                    .width(AppTheme.scaledDp(11.67f))
                    .background(AppTheme.colors.onAccent, RectangleShape)
            )
        }
    }

    @Composable
    fun drawLoadingIndicator() {
        Box(
            modifier = Modifier
                .width(AppTheme.scaledDp(46.0f))
                .height(AppTheme.scaledDp(28.0f)),
            contentAlignment = Alignment.Center
        ) {
            // The indicator fills the same 46 by 28 box as the select and close buttons, so
            // swapping between them does not shift the layout.
            CircularProgressIndicator(
                modifier = Modifier.size(25.dp),
                color = AppTheme.colors.indicator,
                strokeWidth = 3.dp
            )
        }
    }

    @Composable
    fun drawSubmitButton(onClickSubmit: () -> Unit) {
        val canSubmit = com.bumptech.glide.c_2.C((second as SubmitController).enabled)
        val widgets = third as Widgets
        val colors = (fourth as ThemeHolder).colors
        // The background turns from accent to disabled as soon as submission is not allowed.
        val background = if (canSubmit.value) colors.accent else colors.disabled
        val initial = AppTheme.strings.submit
        val style = TextStyles.button
        val textColor = colors.onAccent
        val cornerRadius = 12.dp
        val shape = RoundedCornerShape(cornerRadius)
        // The same corner radius is used for both the background and the clip, so content cannot
        // draw past the rounded corners.
        val modifier = Modifier
            .background(background, shape)
            .clip(RoundedCornerShape(cornerRadius))
            .fillMaxWidth()
        // Text padding is level 3 spacing above and below and level 0 at the sides.
        val verticalLevel = SpacerLevel.SPACER_LEV_3
        val horizontalLevel = SpacerLevel.SPACER_LEV_0
        val start = AppTheme.spacing(horizontalLevel)
        val end = AppTheme.spacing(horizontalLevel)
        val top = AppTheme.spacing(verticalLevel)
        val bottom = AppTheme.spacing(verticalLevel)
        val padding = PaddingValues(start = start, top = top, end = end, bottom = bottom)
        val spec = TextSpec(initial, style, textColor, modifier, padding)
        // canSubmit is read again at tap time, so a tap while submitting is disabled does nothing
        // even if the button is still on screen.
        val onClick = remember(canSubmit, onClickSubmit) { { if (canSubmit.value) onClickSubmit() } }
        widgets.TextButton(spec, onClick = onClick)
    }

    override fun get(): Any {
        // Each field holds a provider whose get() supplies one constructor argument. Every call
        // builds a new EditorContext with kind 5.
        val executor = (first as F4.ta.a_2).let { it.get() as Executor }
        val secondValue = (second as ta.a_2).get() as K4.d_2
        val thirdValue = (third as L9.c_2).get() as L9.c_2
        val fourthValue = (fourth as ta.a_2).get() as L4.c_2
        return EditorContext(executor, secondValue, thirdValue, fourthValue, 5)
    }

    @Composable
    fun drawButtonItem(buttonItem: ButtonItem) {
        val viewModel = first as EditorViewModel
        // The button stays disabled and both texts use the disabled colour until the status is
        // success.
        val succeeded = com.bumptech.glide.c_2.C(viewModel.status).value == LoadStatus.success
        val widgets = fourth as Widgets
        val components = third as UiComponents
        val label = components.label(
            buttonItem.title,
            if (!succeeded) AppTheme.colors.disabled else AppTheme.colors.primary,
            TextSize.md
        )
        // The subtitle follows the same colour rule as the title label.
        val textColor = if (!succeeded) AppTheme.colors.disabled else AppTheme.colors.primary
        val text = (third as UiComponents).text(buttonItem.subtitle, TextStyles.body, textColor)
        val level = SpacerLevel.SPACER_LEV_2
        // Spacing level 2 on one axis and level 4 on the other. Level 2 spacing also sets the
        // spacer height below.
        val padding = Spacing.padding(level, SpacerLevel.SPACER_LEV_4)
        val spacerHeight = AppTheme.spacing(level)
        val spacer = Modifier.height(spacerHeight)
        val spec = ButtonSpec(label, text, padding, spacer)
        // The handler is remembered per this and buttonItem, so a new item gets a new lambda.
        val onClick = remember(this, buttonItem) { { onButtonItemClicked(buttonItem) } }
        widgets.Button(spec, succeeded, onClick = onClick)
    }
}
