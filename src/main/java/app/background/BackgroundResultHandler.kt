/*
 * Applies a result picked in the background panel to the view model's current process, or builds
 * the panel's option list, depending on kind: 0 is color, 1 gradient, 2 the lazy list, 3 blur, 4
 * image, and any other kind pattern. Each applying branch first calls ensureCurrentProcess, so
 * currentProcess is the entry for the editor's current item. It then writes into that entry and
 * ends with applyBackgroundList. Branches that change the background type also reset blur to a
 * default BlurSettings and call updateBlurEnabled, which turns blur off for color and gradient and
 * on for all other types.
 */
package app.background

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import blur.BlurSettings
import colors.ColorConverter
import app.chart.ui.BackgroundPanel
import image.ImageModel
import app.media.ListItemGetter
import app.model2.ColorModel
import app.model2.GradientModel
import pattern.PatternModel
import model.BackgroundType
import util.StoragePaths
import java.io.File

class BackgroundResultHandler(
    val owner: BackgroundPanel,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val it = p0 as ColorModel
                (owner.listener as BackgroundViewModel).ensureCurrentProcess()
                (owner.listener as BackgroundViewModel).setColorBackground(it)
                // setColorBackground sets the type to BG_COLOR and clears blur, which turns
                // blurEnabled off.
                owner.applyBackgroundList()
                return Unit
            }
            1 -> {
                val it = p0 as GradientModel
                val viewModel = owner.listener as BackgroundViewModel
                viewModel.ensureCurrentProcess()
                // The gradient's file goes in folderPath under the storage base directory and is
                // named from its id. For id 7, filePath ends in folderPath/Gradient_7.png. The
                // folder is created if it is missing.
                it.fileName = "Gradient_" + it.id + ".png"
                val folder = File(StoragePaths.baseDir, it.folderPath)
                if (!folder.exists()) {
                    folder.mkdirs()
                }
                it.filePath = File(folder.toString(), it.fileName).toString()
                val cp = viewModel.currentProcess
                cp.type = BackgroundType.BG_GRADIENT
                cp.gradient = it
                cp.blur = BlurSettings()
                viewModel.updateBlurEnabled()
                owner.applyBackgroundList()
                return Unit
            }
            2 -> {
                val lr = p0 as LazyListScope
                // The list is laid out in this order: the header icon row, the blur options, a
                // divider, then the color, pattern and image options. Each items call takes its
                // count from its list's current size.
                lr.item(
                        content = { composableLambdaInstance(key = -1803911012, block = BackgroundRowContent(owner, 1), tracked = true)
                                .invoke(this, currentComposer, 0) })

                val viewModel = owner.listener as BackgroundViewModel
                val blurItems = viewModel.blurOptions
                lr.items(
                        blurItems.size,
                        null,
                        ListItemGetter(blurItems, 25),
                        { composableLambdaInstance(key = 802480018, block = BackgroundItemBuilder(blurItems, owner, 0), tracked = true)
                                .invoke(this, it, currentComposer, 0) })

                lr.item(
                        content = { composableLambdaInstance(key = -564944443, block = BackgroundRowContent(owner, 2), tracked = true)
                                .invoke(this, currentComposer, 0) })

                val options = viewModel.featureOptions
                lr.items(
                        options.size,
                        null,
                        ListItemGetter(options, 26),
                        { composableLambdaInstance(key = 802480018, block = BackgroundItemBuilder(options, owner, 1), tracked = true)
                                .invoke(this, it, currentComposer, 0) })

                return Unit
            }
            3 -> {
                // Only blur is replaced here. The type stays as it was, and blurEnabled keeps the
                // value ensureCurrentProcess just set.
                val blur = p0 as BlurSettings
                (owner.listener as BackgroundViewModel).ensureCurrentProcess()
                (owner.listener as BackgroundViewModel).currentProcess.blur = blur
                owner.applyBackgroundList()
                return Unit
            }
            4 -> {
                val it = p0 as ImageModel
                val viewModel = owner.listener as BackgroundViewModel
                viewModel.ensureCurrentProcess()
                viewModel.currentProcess.type = BackgroundType.BG_IMAGE
                viewModel.currentProcess.image = it.copy()
                viewModel.currentProcess.blur = BlurSettings()
                viewModel.updateBlurEnabled()
                owner.applyBackgroundList()
                return Unit
            }
            else -> {
                val it = p0 as PatternModel
                val viewModel = owner.listener as BackgroundViewModel
                viewModel.ensureCurrentProcess()
                viewModel.currentProcess.type = BackgroundType.BG_PATTERN
                // The stored pattern is built from the picked one, with its color passed through
                // ColorConverter.
                viewModel.currentProcess.pattern = it.copy(
                        ColorConverter.convert(it.color),
                        com.bumptech.glide.d_2.b(it.foreground.value()),
                        com.bumptech.glide.d_2.b(it.background.value()))
                viewModel.currentProcess.blur = BlurSettings()
                viewModel.updateBlurEnabled()
                owner.applyBackgroundList()
                return Unit
            }
        }
    }
}
