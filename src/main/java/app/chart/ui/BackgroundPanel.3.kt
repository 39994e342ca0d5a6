package app.chart.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.actions.ActionRow
import app.actions.DismissAction
import app.buttons.ButtonSpec
import app.buttons.ColorSets
import app.canvas.ImageIds
import app.canvas.TextStyles
import app.chart.ComposeComponents
import app.chart.DropdownItems
import app.clicks.ClickHandler
import app.composables.EffectCallback
import app.content.SheetContent
import app.dismiss.DismissCallback
import app.images.ImageFiles
import app.images.ImageSizes
import app.launchers.ScopeEffectHandler
import app.lookup.LookupDelegate
import filemodels.ImageFileModel
import app.palette.SheetColors
import app.pickers.PickerCallback
import app.settings.SpacerLevel
import app.settings.ThemeMode
import app.sheets.SheetModel
import app.sorting.SortOrder
import app.state.ObservableValue
import app.theme.AppTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.io.FileInputStream
import java.util.ArrayList

/**
 * Part of the panel's composables: update buttons, bottom sheet, sort options,
 * dropdown picker, theme image and effects. The option item composable is declared
 * in another part.
 */
class BackgroundPanel(@JvmField val kind: Int) : F4.b_2, b1.t_2, qb.n_2
{
    @JvmField
    var delegate: Any? = null

    @JvmField
    var components: Any? = null

    @JvmField
    var holder: Any? = null

    @JvmField
    var image: Any? = null

    @JvmField
    var sheet: Any? = null

    /** Row with the optional dismiss button and the "Update Now" button. */
    @Composable
    fun updateButtons(updateOnly: Boolean, onDismiss: () -> Unit, onUpdate: (UriHandler) -> Unit) {
        val uriHandler = LocalUriHandler.current
        val level = SpacerLevel.SPACER_LEV_3
        Row(
            modifier = Modifier.background(AppTheme.colors.panelBackground, RectangleShape),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing(level))
        ) {
            // When updateOnly is true the row holds only the update button.
            if (!updateOnly) {
                val border = BorderStroke(AppTheme.scale(2f), AppTheme.colors.outline)
                val vertical = AppTheme.spacing(level)
                val horizontal = AppTheme.scale(0f)
                (components as ComposeComponents).actionButton(
                    ButtonSpec(
                        AppTheme.strings.dismissLabel,
                        TextStyles.button,
                        AppTheme.colors.secondaryText,
                        Modifier.fillMaxWidth(0.5f).border(border, RoundedCornerShape(AppTheme.scale(8f))),
                        PaddingValues(horizontal, vertical, horizontal, vertical)
                    ),
                    onClick = onDismiss
                )
            }
            val vertical = AppTheme.spacing(level)
            val horizontal = AppTheme.scale(0f)
            // The update button is always shown; only the dismiss button depends on updateOnly.
            val spec = ButtonSpec(
                "Update Now",
                TextStyles.button,
                AppTheme.colors.buttonText,
                Modifier.fillMaxWidth(1.5f)
                    .shadow(AppTheme.scale(1f), RoundedCornerShape(AppTheme.scale(8f)))
                    .background(AppTheme.colors.buttonBackground, RectangleShape),
                PaddingValues(horizontal, vertical, horizontal, vertical)
            )
            (components as ComposeComponents).actionButton(
                spec,
                onClick = remember(onUpdate, uriHandler) { ClickHandler(24, onUpdate, uriHandler) }
            )
        }
    }

    /** Shows the bottom sheet while the held state is true. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun bottomSheet(model: SheetModel) {
        sheet = model
        // sheet is stored before this check, so the model is kept even while the sheet is hidden.
        if (!(holder as State<Boolean>).value) {
            return
        }
        ModalBottomSheet(
            onDismissRequest = remember(this) { DismissAction(this, 3) },
            containerColor = SheetColors.defaults.container,
            content = SheetContent(this, 3)
        )
    }

    fun loadThumbnail(model: ImageFileModel)
    {
        // A uuid of "-1" returns before holder or image are touched, leaving the previous
        // thumbnail in place.
        if (model.uuid == "-1")
        {
            return
        }
        (holder as ObservableValue).set(model)
        // A null filePath throws here, after holder has already been set to the model.
        val path = ImageFiles.resolvePath(model.filePath!!)
        // The stream is closed by use even if decoding throws; an undecodable file yields a 1x1
        // placeholder, so image is always replaced once this point is reached.
        val thumbnail = FileInputStream(path).use { stream ->
            val bitmap = BitmapFactory.decodeStream(stream)
            if (bitmap == null) {
                ImageBitmap(1, 1)
            } else {
                // The full-size decode is shrunk to the size fitWithin returns for a bound of 300
                // before anything else is done with it.
                val size = ImageSizes.fitWithin(bitmap.width, bitmap.height, 300)
                // Filtering is off, so scaling samples nearest pixels.
                var scaled = Bitmap.createScaledBitmap(bitmap, size.first, size.second, false)
                // Rotation is applied after scaling, so the matrix only works on the small bitmap;
                // a 90 or 270 degree turn swaps width and height.
                val rotation = ImageFiles.rotationDegrees(path)
                if (rotation != 0) {
                    val matrix = Matrix()
                    matrix.postRotate(rotation.toFloat())
                    scaled = Bitmap.createBitmap(scaled, 0, 0, scaled.width, scaled.height, matrix, true)
                }
                scaled.asImageBitmap()
            }
        }
        image = thumbnail
    }

    @Composable
    fun actionButton() {
        // Both picker callbacks are built once per panel instance and survive recomposition.
        val first = remember(this) { PickerCallback(this, 9) }
        val second = remember(this) { PickerCallback(this, 0) }
        ActionRow(28).render(first, second)
    }

    @Composable
    fun itemPickerMenu(
        onDismissRequest: () -> Unit,
        itemSelected: (Any?) -> Unit,
        list: ArrayList<*>,
        initiallyExpanded: Boolean,
        menuWidth: Int
    )
    {
        // Remembered without a key, so a later change to initiallyExpanded is ignored after the
        // first composition.
        val expandedState = remember { mutableStateOf(initiallyExpanded) }
        Row(
            modifier = Modifier.fillMaxWidth(1f)
                .padding(end = AppTheme.scale(28f))
                .offset(y = -AppTheme.scale(48f)),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(Modifier.width(AppTheme.scale(1f)))
            val menuColors = ColorSets.menu
            Column(
                modifier = Modifier.width(145.dp)
                    .background(menuColors.background, RoundedCornerShape(8.dp))
                    .shadow(1.dp, RoundedCornerShape(8.dp))
            ) {
                DropdownMenu(
                    expanded = expandedState.value,
                    onDismissRequest = remember(onDismissRequest) { DismissCallback(24, onDismissRequest) },
                    modifier = Modifier.width(145.dp)
                        .wrapContentHeight()
                        .padding(horizontal = 0.dp, vertical = 0.dp)
                        .background(menuColors.background, RectangleShape),
                    content = DropdownItems(list, itemSelected, this@BackgroundPanel, expandedState)
                )
            }
        }
    }

    // Lookups are forwarded to delegate, which must be a LookupDelegate or the cast throws.
    override fun L(key: xb.f_2): qb.o_2
    {
        return (delegate as LookupDelegate).L(key)
    }

    /** Full-width image that follows the app theme setting or, on auto, the system theme. */
    @Composable
    fun themeLabel() {
        val darkTheme = isSystemInDarkTheme()
        val themeMode = AppTheme.themeMode
        // Light only when the mode is not Dark and either not Auto or the system is light; Dark,
        // or Auto with a dark system, gives the dark image.
        val imageId = if (themeMode.get() != ThemeMode.Dark && (themeMode.get() != ThemeMode.Auto || !darkTheme))
            ImageIds.light
        else
            ImageIds.dark
        Image(
            painter = painterResource(imageId.toInt()),
            contentDescription = " ",
            modifier = Modifier.fillMaxWidth(1f),
            contentScale = ContentScale.FillWidth
        )
    }

    @Composable
    fun sortOptions() {
        // Call order sets the on-screen order; both date orders share the clock icon.
        optionItem(SortOrder.NAME_A_TO_Z, "ic_media_picker_sort_name_ato_z.png")
        optionItem(SortOrder.NAME_Z_TO_A, "ic_media_picker_sort_name_zto_a.png")
        optionItem(SortOrder.LARGEST_FIRST, "ic_media_picker_sort_size_large_to_small.png")
        optionItem(SortOrder.SMALLEST_FIRST, "ic_media_picker_sort_size_small_to_large.png")
        optionItem(SortOrder.NEWEST_DATE_FIRST, "ic_media_picker_clock.png")
        optionItem(SortOrder.OLDEST_DATE_FIRST, "ic_media_picker_clock.png")
    }

    @Composable
    fun contentBox() {
        Box(modifier = Modifier.fillMaxWidth(1f)) {
            (components as ComposeComponents).boxContent()
        }
    }

    @Composable
    fun scopeEffect() {
        // Work started by the effect runs on the main thread.
        val scope = CoroutineScope(Dispatchers.Main)
        val effect = remember(scope, this) { ScopeEffectHandler(12, scope, this) }
        // Keyed on Unit, the effect starts once when this enters composition and is disposed when
        // it leaves.
        DisposableEffect(Unit, effect)
    }

    @Composable
    fun observerEffect() {
        val effect = remember(this) { EffectCallback(this, 1) }
        // Keyed on Unit, so the observer is set up once and removed on leaving composition.
        DisposableEffect(Unit, effect)
    }

    @Composable
    fun scopeTaskEffect() {
        val scope = CoroutineScope(Dispatchers.Main)
        // Keyed on Unit like scopeEffect, so it starts once and is disposed on leaving
        // composition.
        val effect = remember(scope, this) { ScopeEffectHandler(5, scope, this) }
        DisposableEffect(Unit, effect)
    }
}
