/*
 * Holds four coroutine bodies for the audio picker's view model, chosen by kind, each resuming
 * through label. Kind 0 returns whatever the view model's onLoad callback produces. Kind 1 fetches
 * sounds on the Default dispatcher and applies a non-empty result on Main. Kind 2 reloads drafts
 * and stops playback if the selected draft disappeared. Other kinds hide the loading indicator
 * after a delay. invoke builds a fresh instance through create, so each run starts at label 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "ACCIDENTAL_OVERRIDE", "OPT_IN_USAGE_ERROR")

package app.audio.picker

import fetch.FetchSoundsSuspend
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import app.coroutines.SuspendBlock as SuspendLambda
import kotlin.jvm.functions.Function2
import results.ResultKt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import loader.SoundLoader
import model.AssetType
import app.model2.SoundAudioDraftModel
import storage.StoragePaths
import storage.pathFor
import app.coroutines.delay
import app.coroutines.withContext

class LoadSoundsSuspend(
    val viewModel: AudioPickerViewModel,
    completion: Continuation<Any?>?,
    val kind: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        LoadSoundsSuspend(viewModel, completion, kind)

    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1, p2 as Continuation<Any?>) as LoadSoundsSuspend).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        // Setting label first means a suspended onLoad resumes in the label 1
                        // branch, which returns the resumed result unchanged.
                        label = 1
                        // hands back whatever the callback produces
                        return viewModel.callbacks.onLoad(this)
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            1 -> {
                var value = result
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val loader = SoundLoader()
                        val paths = viewModel.pathsHolder.paths as StoragePaths
                        val type = AssetType.Sound
                        val path = paths.pathFor(type)
                        val key = type.key
                        val fetch = FetchSoundsSuspend(loader, key, path, null, viewModel, 2)
                        label = 1
                        // The fetch runs off the main thread; when it completes without
                        // suspending, value already holds the list and control falls through to
                        // the null and empty check.
                        value = withContext(Dispatchers.Default, fetch, this)
                        if (value === suspended) return suspended
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    2 -> {
                        ResultKt.throwOnFailure(result)
                        return kotlin.Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The cast lets a null result through, and a null or empty list ends the run
                // without switching to Main, so the current sounds stay as they are.
                val sounds = value as List<*>?
                if (sounds == null || sounds.isEmpty()) return kotlin.Unit
                // the loaded list is applied on the main thread
                val apply = ApplySoundsSuspend(viewModel, sounds, null, 1)
                // Label 2 marks that the apply step was started, so a resume after the Main switch
                // only returns Unit.
                label = 2
                if (withContext(Dispatchers.Main, apply, this) !== suspended) return kotlin.Unit
                return suspended
            }
            2 -> {
                var value = result
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        label = 1
                        value = viewModel.loadDrafts(this)
                        if (value === suspended) return suspended
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val drafts = value as List<SoundAudioDraftModel>
                viewModel.updateDrafts(drafts)
                // A draft counts as still selected only if its uuid equals the current
                // selection's. For an empty drafts list, selected is null and playback stops.
                val selected = drafts.firstOrNull { viewModel.selectedDraft.value.uuid == it.uuid }
                // stop playback when the selected draft is gone
                if (selected == null) {
                    viewModel.mediaPlayerHolder.stopPlayback()
                }
                return kotlin.Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        label = 1
                        // The indicator stays visible for 1500 milliseconds before being hidden.
                        if (delay(1500L, this) === suspended) return suspended
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                viewModel.isIndicatorVisible.value = false
                viewModel.indicatorJob = null
                return kotlin.Unit
            }
        }
    }
}
