package app.editor

import app.asset.serializer.AssetsList
import app.compose.processVideos
import app.picker.EditorViewModel2
import app.editor.media.extractMetadata
import app.model.serializers.TransitionListModel
import editor.transition.TransitionViewModel
import kotlinx.serialization.KSerializer
import app.video.EffectSelectionViewModel
import filemodels.VideoFileModel
import filemodels.VideoMetaData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.MediaModel
import model.MediaType
import app.player.PlayerHost
import mediaPicker.data.MediaPickerScreenModel
import java.util.UUID
import app.billing.BillingOverrideFetcher
import app.media.StickerViewModel
import app.pattern.PatternCategory
import app.sticker.SelectionItem
import app.sticker.StickerModel
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import model.AssetType
import model.LoadState
import pattern.BackgroundPatternModel
import storage.StoragePaths
import storage.pathFor
import java.io.IOException
import java.nio.channels.UnresolvedAddressException
import kotlin.coroutines.Continuation

/**
 * The editor's merged suspend lambdas, by kind. Written: 3, the sticker picker's sticker lists, and
 * 20, the pattern picker's pattern categories (StickerViewModel's first two forms). Each loads its
 * type's lists from the content server with the saved token (a rejected token is renewed and the
 * request repeated) and shows the selected list, or the first; a failed load sets the failed
 * state. And 9, the media picker's done for videos (EffectSelectionViewModel.onDone): the picked
 * media become VideoFileModels with the player's metadata (extractMetadata), in the order picked,
 * and go to the picker's onReceivedData, the picker closing first unless it stays open. And 7, the
 * transition panel's lists (TransitionViewModel), the first category's shown. Other
 * callers name kinds 17-19 and 23 (not written); app.editor3.EditorSuspendLambda
 * holds kinds 0-2 of the same merged class. The kinds not written return at once.
 */
class EditorSuspendLambda(val state: Any?, val completion: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 9) return handPicked(state as EffectSelectionViewModel)
        if (kind == 7) return loadTransitions(state as TransitionViewModel)
        if (kind != 3 && kind != 20) return
        val viewModel = state as StickerViewModel
        // Not loaded yet (the panel shows its progress), as the view model starts
        viewModel.loadState.value = LoadState.None
        val lists = loadLists(if (kind == 3) AssetType.Sticker else AssetType.Pattern)
        if (lists == null) {
            viewModel.loadState.value = LoadState.failed
            return
        }
        when (kind) {
            3 -> {
                val items = ArrayList(lists.map { (id, name, list) ->
                    SelectionItem(id, name, ArrayList(list.assets.map { StickerModel(it.id.toString(), it.asset) }))
                })
                viewModel.searchText.value = items
                items.firstOrNull()?.let { viewModel.selectStickerList(it) }
            }
            20 -> {
                val categories = viewModel.categoryItems as ArrayList<PatternCategory>
                categories.clear()
                lists.mapTo(categories) { (_, name, list) ->
                    PatternCategory(name, ArrayList(list.assets.map { BackgroundPatternModel(it.id, it.asset) }))
                }
                // The selected pattern's category, or the first when none is selected
                if ((viewModel.searchText.value as String).isEmpty()) {
                    viewModel.searchText.value = categories.firstOrNull()?.name ?: ""
                }
                viewModel.showCategory(viewModel.searchText.value as String)
            }
        }
        viewModel.loadState.value = LoadState.success
    }

    private suspend fun loadTransitions(viewModel: TransitionViewModel) {
        val lists = loadLists(AssetType.Transition, TransitionListModel.serializer())
        if (lists == null) {
            viewModel.processingState.value = LoadState.failed
            return
        }
        viewModel.categoryList = ArrayList(lists.map { it.third })
        lists.firstOrNull()?.let { viewModel.selectedName.value = it.second; viewModel.loadTransitions(it.second) }
        viewModel.processingState.value = LoadState.success
    }

    private suspend fun handPicked(picker: EffectSelectionViewModel) {
        val files = withContext(Dispatchers.IO) {
            picker.primaryItems.map { item ->
                val media = item as MediaModel
                VideoFileModel(UUID.randomUUID().toString(), media.name, media.uri, media.filePath, media.sizeBytes ?: 0L, VideoMetaData(), null).also {
                    // The player learns the file under the clip's uuid, then answers its metadata.
                    PlayerHost.host.nativeLib.buildMetadata(it.uuid, it.filePath ?: "", it.fileUri ?: "", media.mediaType == MediaType.VIDEO)
                    it.extractMetadata()
                }
            }
        }
        // The videos too heavy to edit are processed first (the picker shows the progress); the list goes on after.
        processVideos(files, { processed ->
            if (!(picker.listener as MediaPickerScreenModel).keepOpen) picker.onDismiss()
            @Suppress("UNCHECKED_CAST")
            (picker.stateHolder as (Any?) -> Any?).invoke(processed)
        }, (picker.selection as EditorViewModel2).processing)
    }

    companion object {
        /** A type's lists as the server sends them: each list's id, category name and assets (also the filter sheet's groups). */
        suspend fun loadLists(type: AssetType) = loadLists(type, AssetsList.serializer())

        /** The same with each list read by [serializer] (the transition lists). */
        suspend fun <T> loadLists(type: AssetType, serializer: KSerializer<T>): List<Triple<Int, String, T>>? {
            val loader = BillingOverrideFetcher()
            // The type's URL from the paths holder, as the sound picker's (StoragePaths(3, 0)); the view
            // model keeps its own as pendingItems' target (B3.A_2(3, 0)), whose stand-in holds no paths.
            val response = try {
                loader.getWithToken(StoragePaths(3, 0).pathFor(type))
            } catch (e: IOException) {
                return null
            } catch (e: UnresolvedAddressException) {
                // No network: the host can't be named
                return null
            }
            if (!response.status.isSuccess()) return null
            return Json.parseToJsonElement(response.bodyAsText()).jsonArray.map {
                val list = it.jsonObject
                Triple(
                    list["id"]?.jsonPrimitive?.int ?: -1,
                    list["category"]?.jsonPrimitive?.content ?: "",
                    loader.json.decodeFromJsonElement(serializer, list)
                )
            }
        }
    }
}
