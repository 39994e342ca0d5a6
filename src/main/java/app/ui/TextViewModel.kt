package app.ui

import androidx.lifecycle.ViewModel
import app.asset.loader.DownloadViewModel
import app.editor.shadow.FontModel
import app.io.AppUtils
import app.slider.defaults.MediaFileManager
import app.state.ObservableValue
import app.styletext.FontAPIModel
import app.styletext.StyleTextModel
import app.ui.font.FontViewModel
import asset.AssetItem
import com.bumptech.glide.d_2
import items.ObservedItem
import observing.Observer
import java.io.File
import jsonutil.JsonProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.builtins.ListSerializer
import model.AssetType

/**
 * The text editor's font, as its one caller (EditorActionLambda kind 3) reaches it: the chosen text style
 * ([fontSelection]), whose font is named into a FontModel, then requested; once the font's files are there the
 * model is handed to [observe] and the caller's callback runs (MultiCaseLambda kind 1). It is also the font
 * picker's model (bindFontPicker): the fonts of the kept asset list, loading while a picked font downloads.
 */
class TextViewModel : ViewModel(), Observer, FontViewModel {
    override val isLoadingFonts = MutableStateFlow(false)

    /** The fonts of the asset list the app keeps (the font type's json), each named into its folder and file. */
    val fonts: List<FontModel> by lazy {
        val json = MediaFileManager.getAssetsJson(AssetType.Font.key) ?: "[]"
        JsonProvider.json.decodeFromString(ListSerializer(FontAPIModel.serializer()), json).map { FontModel(it).also(::resolveFontNames) }
    }

    val fontSelection: ObservableValue<StyleTextModel> = d_2.b(StyleTextModel())

    /** The font the text is set in, once it is ready. */
    val font: ObservableValue<FontModel> = d_2.b(FontModel())

    private val downloader = DownloadViewModel()
    private val paths = AppUtils(22)

    /** The folder (under the app's files, where the typeface loader reads it) and file of the font's asset. */
    fun resolveFontNames(model: FontModel) {
        val url = MediaFileManager.decryptString(model.fontModel.asset) ?: ""
        model.folderPath = paths.getFolderName(url)
        model.filePath = paths.getFileName(url)
    }

    /** [onReady] at once when the font's files are there; else after its asset is downloaded (and unzipped) into its folder. */
    fun requestFont(model: FontModel, onReady: () -> Any?) {
        if (File(File(MediaFileManager.fontsRoot, model.folderPath), model.filePath).exists()) {
            model.isSaved.value = true
            onReady()
            return
        }
        isLoadingFonts.value = true
        DownloadViewModel.download(downloader, AssetItem(model.fontModel.asset), model.folderPath, model.filePath,
            { model.progress.value = it }, { path -> isLoadingFonts.value = false; if (path != null) { model.isSaved.value = true; onReady() } }, 72)
    }

    override fun observe(item: ObservedItem) {
        font.value = item
    }
}
