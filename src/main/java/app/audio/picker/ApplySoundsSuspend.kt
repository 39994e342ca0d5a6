/*
 * Applies a loaded sound list to the sound picker as a coroutine body. It stores the categories,
 * turns each playable asset into a draft with a local output path, and makes the first category
 * the default. create copies the captured view model, list and kind into a new instance bound to a
 * continuation, and invoke builds one and runs its body at once. The body never suspends, so it
 * finishes in one call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "ACCIDENTAL_OVERRIDE", "OPT_IN_USAGE_ERROR")

package app.audio.picker

import android.net.Uri
import app.assets.AssetPathHelper
import app.model2.SoundAudioDraftModel
import app.slider.defaults.MediaFileManager
import java.io.File
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import model.AudioStorageType
import results.ResultKt
import sound.model.SoundAudioListModel
import sound.model.SoundAudioModel
import app.coroutines.SuspendBlock as SuspendLambda

/**
 * LoadSoundsSuspend's apply of a loaded sound list on the main thread (EditorTaskLambda case 1,
 * which hands on here): every sound as a draft, and the first category as the default.
 */
class ApplySoundsSuspend(
    val viewModel: AudioPickerViewModel,
    val sounds: Any?,
    completion: Continuation<Any?>?,
    val kind: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * The value argument is dropped; only the captured fields and the continuation carry over.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        ApplySoundsSuspend(viewModel, sounds, completion, kind)

    /**
     * p2 must be a Continuation; the fresh copy runs immediately with Unit as its result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1, p2 as Continuation<Any?>) as ApplySoundsSuspend).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        // A failure the coroutine resumed with is rethrown before any picker state changes.
        ResultKt.throwOnFailure(result)
        val s = viewModel; val param2_this = sounds as List<SoundAudioListModel>

        // The loaded list must be an ArrayList at runtime, since allAudios is declared as one.
        val list = param2_this as ArrayList<SoundAudioListModel>
        s.allAudios = list
        val mappedList = ArrayList<SoundAudioDraftModel>()
        for (model in param2_this) {
            val pathHelper: AssetPathHelper = s.pathHelper
            val fileManager: MediaFileManager = s.fileManager
            // Only assets with a resolvable url and a positive duration are listed
            val playableAssets = model.assets.filter { asset: SoundAudioModel ->
                fileManager.getDecryptedUrl(asset.asset) != null && asset.duration > 0L
            }
            // Each kept asset gets a new random id; the first segment of its URL names the file,
            // and its asset path names the folder under the app's files root.
            val updatedAssets = playableAssets.map { asset: SoundAudioModel ->
                val url = fileManager.getDecryptedUrl(asset.asset)!!
                val assetKey = pathHelper.firstPathSegment(url)
                val dataFolder = pathHelper.toAssetPath(url)
                val id = UUID.randomUUID().toString()
                val thumbnailKey = pathHelper.firstPathSegment(asset.thumbnail)
                val outputPath = Uri.fromFile(File(fileManager.appFilesRoot(dataFolder), assetKey)).toString()
                SoundAudioDraftModel(
                    id,
                    model.id,
                    asset.id,
                    AudioStorageType.APP_SERVER_AUDIO,
                    outputPath,
                    asset.title,
                    asset.subtitle,
                    assetKey,
                    dataFolder,
                    thumbnailKey,
                    asset.duration,
                    asset.thumbnail,
                    url,
                    asset.is_pro,
                    asset
                )
            }
            // For example, a category with three assets, one of them with duration 0, adds two
            // drafts here.
            mappedList.addAll(updatedAssets)
        }

        // Replaces the previous drafts wholesale with those of every category, in list order.
        s.searchResults = mappedList

            // The first loaded category becomes the default, so the list needs at least one entry.
            val c = list[0]

            val category = s.selectedCategory
            // While the selection still equals the old default, it moves to the new first
            // category. Otherwise only the default changes and the user's pick stays.
            if(category.value == s.defaultCategory){
                s.defaultCategory = c
                category.value = c
            }
            else{
                s.defaultCategory = c
            }

            s.isSearchLoading.value = true
            return Unit
    }
}
