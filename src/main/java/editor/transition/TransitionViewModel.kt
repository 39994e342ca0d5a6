/*
 * Holds the transition picker's state for one file: the selected effect, category name and
 * transition type, the transition items, the file list and a processing state, each created
 * through the same wrapper call. Property initializers and the two init blocks run in source
 * order, so the second init block sees every field above it and overwrites selectedTransition's
 * NONE with the type already stored in transitionModel. applyTransition writes a choice into both
 * that state and the shared transitionModel, while loadTransitions rebuilds transitionItems from
 * categoryList.
 */
package editor.transition

import shared.ConfigBlock
import app.callbacks.TaggedWrapper as TaggedCallback
import B3.A_2 as RequestConfig
import app.fenberen.TransitionProcessModel
import state.AppState as DataManager
import app.editor.EditorSuspendLambda
import app.editor3.EditorViewModel
import app.model.serializers.TransitionListModel
import app.asset.loader.DownloadViewModel as RenderCache
import app.slider.defaults.DisplayUtils
import transition.TransitionType
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import kotlinx.coroutines.Job
import model.LoadState as ProcessingStatus

class TransitionViewModel(val fileUuid: String, totalDuration: Long, val duration: Long, val transitionModel: TransitionProcessModel, val listener: EditorViewModel) : ViewModel() {

    /**
     * Integer division: a totalDuration of 1001 gives 500.
     */
    val halfDuration = totalDuration / 2
    val selectedEffect = com.bumptech.glide.d_2.b(transitionModel.effect)
    val selectedName = com.bumptech.glide.d_2.b("")
    val selectedTransition = com.bumptech.glide.d_2.b(TransitionType.NONE)
    val transitionItems = com.bumptech.glide.d_2.b(ArrayList<TransitionProcessModel>())
    val timeoutMs = 100000L
    var loadJob: Job? = null
    val fileList = com.bumptech.glide.d_2.b(ArrayList<String>())
    var categoryList = ArrayList<TransitionListModel>()
    /**
     * The first and second values are 30% and 50% of the screen width; a width of 1080 gives 324f
     * and 540f.
     */
    val itemSizes = Pair(DisplayUtils.getScreenSize().width * 0.3f, DisplayUtils.getScreenSize().width * 0.5f)
    val processingState = com.bumptech.glide.d_2.b(ProcessingStatus.None)
    val renderCache = RenderCache()

    init {
        RequestConfig(3, 0.toByte())
        // The client is built and closed here; the instance is not kept.
        HttpClient(CIO) {
            install(M9.h_2.d, ConfigBlock(14))
        }.close()
        DataManager.getInstance()
    }

    val adapter = TaggedCallback(10, 0.toByte())

    /** The panel's reads (WatermarkPanel): the slider's transition length, the grid's list, and the load state the editor is shown. */
    val position get() = selectedEffect
    val gridItems get() = fileList
    val state get() = processingState

    /** As applyTransition reads it (transition.TransitionState): the player seeked in, the transition's midpoint, the preview job. */
    val player get() = listener
    val startPosition get() = duration
    /**
     * Delegates to loadJob through a property reference, so reading or assigning seekJob reads or
     * assigns loadJob.
     */
    var seekJob by ::loadJob

    init {
        cc.z_2.A(viewModelScope, cc.J_2.a, null, EditorSuspendLambda(this, null, 7), 2)
        selectedTransition.setValue(transitionModel.transitionType)
    }

    /**
     * Mutates transitionModel in place, so every holder of that instance sees the new type and
     * category; the category name is read from selectedName's current value.
     */
    fun applyTransition(transitionName: TransitionType) {
        val name = transitionName
        selectedTransition.setValue(name)
        transitionModel.transitionType = name
        val categoryName = selectedName.value as String
        transitionModel.categoryName = categoryName
        return
    }

    fun loadTransitions(selectedCategory: String) {
        val category = selectedCategory
        val targetCategoryName = { category }
        // Only the first category whose name equals selectedCategory is used; with no match, or a
        // null transitionList, transitionItems keeps its previous list.
        val selectedCategoryFile = categoryList.firstOrNull { it.category == targetCategoryName() }
        selectedCategoryFile?.transitionList?.let { transitions ->
            val processModels = ArrayList<TransitionProcessModel>()
            for (transition in transitions) {
                // Entries are matched by nativeName against each TransitionType's typeName; a name
                // matching none becomes TransitionType.NONE, so an unknown entry still yields an
                // item.
                val safeReturnTransition: TransitionType = TransitionType.entries.firstOrNull { it.typeName == transition.nativeName } ?: TransitionType.NONE
                val thumb = transition.thumbnail
                val model = TransitionProcessModel(thumbnail = thumb, transitionType = safeReturnTransition)
                processModels.add(model)
            }
            val targetVal = processModels
            // The list is replaced with a new ArrayList rather than edited in place.
            transitionItems.setValue(targetVal)
        }
        return
    }
}
