/*
 * Undoes, on dispose, what a matching effect set up; the kind chosen at construction selects both
 * the teardown and how first and second are cast. Nothing is checked when the object is built, so
 * a first/second pair that does not match its kind fails with ClassCastException only when dispose
 * runs. The teardowns range from cancelling coroutine jobs to removing listeners, observers,
 * callbacks and registry or collection entries.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.editor.overlay

import android.content.ComponentCallbacks
import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.editor3.EditorViewModel as LaunchCoroutine
import app.coroutine.PanelCloseCoroutine
import x.B_2 as ActionButtonHost
import app.core2.EditorContext
import x.E_2 as EditorController
import x.d0_2 as EditorViewModel
import x.c0_2 as Holder
import app.core.PageLayout
import app.core.accessCount
import app.core.attachListener
import app.audio.picker.SoundSelectionSheet
import x.Z as SpecialHolder
import x.*
import k3.*
import t3.*
import app.editor2.ColorPickerPanel
import app.registry.RegistryOwner
import sound.editor.SoundEditorViewModel
import app.ui.KeyboardVisibilityListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class StickerDisposable(val kind: Int, val first: Any?, val second: Any?): DisposableEffectResult {

    /**
     * Fixes kind 4 with the job list as first and the panel as second.
     */
    constructor(panel: ColorPickerPanel, jobs: List<*>) : this(4, jobs, panel)

    override fun dispose() {
        when(kind){
            0 -> {
                // The collector jobs are cancelled first; then the presenter's job is cancelled
                // and nulled, so a later check finds nothing to cancel again.
                for(el in first as List<*>){
                    (el as Job).cancel()
                }
                val presenter = (second as WatermarkPanel).owner as OverlayPresenter
                if(presenter.job != null) {
                    presenter.job!!.cancel()
                    presenter.job = null
                }
            }
            1 -> {
                (first as ViewTreeObserver).removeOnGlobalLayoutListener(second as KeyboardVisibilityListener?)
            }
            2 -> {
                val layout = first as PageLayout
                val view = second as View

                // The reference count is shared by every effect on this layout, and listeners are
                // removed only when the last one disposes. With two effects, the first dispose
                // takes the count from 2 to 1 and leaves the listeners in place; the second takes
                // it from 1 to 0 and detaches them.
                if (--layout.accessCount == 0) {
                    ViewCompat.setOnApplyWindowInsetsListener(view, null)
                    ViewCompat.setWindowInsetsAnimationCallback(view, null)
                    view.removeOnAttachStateChangeListener(layout.attachListener)
                }
            }
            3 -> {
                val imageLoader = first as k3.i_2
                val request = second as v3.i_2
                val scope = imageLoader.e

                scope.launch(block = k3.f_2(imageLoader, request, null, 0))

                if (!imageLoader.j.getAndSet(true)) {
                    scope.cancel()
                    imageLoader.f.b()

                    val value = imageLoader.c.value as t3.d_2?

                    if (value != null) {
                        value.a.b()
                        value.b.b()
                    }
                }
            }
            4 -> {
                val viewModel = (second as ColorPickerPanel).onTappedCancel as LaunchCoroutine
                // The close coroutine is launched before the panel's jobs are cancelled, on the
                // view model's own scope rather than as one of the listed jobs.
                viewModel.viewModelScope.launch(block = PanelCloseCoroutine(viewModel, null, 0))
                for(el in first as List<*>){
                    (el as Job).cancel()
                }
            }
            5 -> (first as RegistryOwner).registry.unregister(second)
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val pressState = first as MutableState<PressInteraction.Press?>
                val value = pressState.value
                // A press still held when the effect leaves is closed with a Cancel for that same
                // press, so collectors of the interaction source see it end. The state is cleared
                // even when there is no source to emit to.
                if (value != null) {
                    val cancel = PressInteraction.Cancel(value)
                    val interactionSource = second as MutableInteractionSource?
                    if (interactionSource != null) {
                        interactionSource.tryEmit(cancel)
                    }
                    pressState.value = null
                }
            }
            // Kinds 7 and 8 both unregister through the application context rather than the passed
            // context.
            7 -> (first as Context).applicationContext.unregisterComponentCallbacks(second as ComponentCallbacks?)
            8 -> (first as Context).applicationContext.unregisterComponentCallbacks(second as ComponentCallbacks?)
            9 -> {
                // The sound row's context keeps its view model as soundViewModel (DispatchLambda kind 8 adds it as observer).
                val viewModel = (first as EditorContext).soundViewModel as SoundEditorViewModel
                val lifecycleOwner = second as LifecycleOwner
                // The observer is removed before the playback job is cancelled; a null playbackJob
                // is skipped.
                lifecycleOwner.lifecycle.removeObserver(viewModel)
                viewModel.playbackJob?.cancel()
            }
            10 -> {
                val viewModel = (first as SoundSelectionSheet).viewModel
                val lifecycleOwner = second as LifecycleOwner
                lifecycleOwner.lifecycle.removeObserver(viewModel)
                // Besides dropping the lifecycle observer, the sheet's player is released and any
                // running search is cancelled; a null searchJob is skipped.
                viewModel.player.release()
                viewModel.searchJob?.cancel()
            }
            11 -> {
                val controller = first as EditorController
                val host = second as ActionButtonHost
                controller.hosts.detach(host)
            }
            12 -> {
                val viewModel = first as EditorViewModel
                val child = second as EditorViewModel
                viewModel.children.remove(child)
            }
            13 -> {
                val viewModel = first as EditorViewModel
                // Nothing is removed while the holder's current value is null.
                val value = (second as SpecialHolder).current.value
                if (value != null) {
                    with(viewModel) {
                        val holder = value.holder
                        holders.remove(holder)
                    }
                }
            }
            else -> {
                val viewModel = first as EditorViewModel
                val holder = second as Holder
                // Any kind not matched above lands here and removes its holder from the view
                // model.
                viewModel.holders.remove(holder)
            }
        }
    }
}
