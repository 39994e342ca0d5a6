package app.editor.overlay

import androidx.compose.ui.geometry.Offset
import app.canvas.MenuItems
import app.draft2.TextDraftModel
import app.model.Timing
import data.AppDefaults as BlurStores
import com.bumptech.glide.c_2
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import model.EditorFeature
import model.FeatureTimelineType

// Sub-pixel part of the drag delta not yet applied to the integer offset.
private var dragRemainderX = 0f
private var dragRemainderY = 0f

/**
 * Handles drag and tap gestures on overlay elements.
 *
 * When isDragHandlerActive is false, moves the selected element by the drag delta, provided
 * the selection is visible at the current playback time.
 *
 * When isDragHandlerActive is true, hit-tests the tap position against the rotated bounds of
 * every overlay visible at the current playback time, topmost first. The hit element is
 * selected; on a miss the default element is selected instead. A text element also has its
 * draft passed to the draft manager.
 *
 * Afterwards the selection is restored when the active feature menu does not match the type
 * of the selected element (a text menu with a non-text element, or the sticker menu with a
 * non-sticker element).
 */
internal suspend fun OverlayPositionTask(
    dragOffset: Offset,
    isDragHandlerActive: Boolean,
    editor: WatermarkPanel
) {
    // Throws CancellationException if the job was cancelled, so a stale gesture changes no state.
    coroutineContext.ensureActive()
    if (!isDragHandlerActive) {
        val presenter = (editor.model as OverlayPresenter)
        val currentTime = (editor.secondary as () -> Long)()
        // Drags are ignored while the selected element is outside its visible time window.
        if (!presenter.isSelectedActiveAt(currentTime)) return

        val selected = presenter.overlays.firstOrNull { it.label == presenter.selectedId }
        if (selected != null) {
            val timing = selected as Timing
            val s = timing.offset.value as Pair<Int, Int>
            // The drag delta is truncated toward zero before adding, so a 2.7 px move shifts the
            // offset by 2 and the 0.7 is carried into the next event.
            val dx = dragOffset.x + dragRemainderX
            val dy = dragOffset.y + dragRemainderY
            val stepX = dx.toInt()
            val stepY = dy.toInt()
            dragRemainderX = dx - stepX
            dragRemainderY = dy - stepY
            timing.offset.value = Pair(
                s.first + stepX,
                s.second + stepY
            )
        }
        presenter.applyOverlayLayout()
        return
    }

    val presenter = (editor.model as OverlayPresenter)

    // Runs before the loop so the hit-test walks the overlay list as it stands after removal.
    presenter.removeEmptyText()
    val playbackTimeUs = (editor.secondary as () -> Long)()
    val canvasToVideoScale = (editor.primary as () -> Float)()

    // Fallback selection when no visible overlay contains the tap.
    var hitElementId = BlurStores.defaultBlurStore.id()

    // Walks from the end of the list so the topmost element wins; the first hit breaks out.
    for (i in presenter.overlays.indices.reversed()) {
        val overlay = presenter.overlays[i]

        // An overlay counts as visible when position <= playbackTimeUs <= endTime, both ends
        // inclusive.
        if (overlay.position > playbackTimeUs || overlay.endTime < playbackTimeUs) continue

        val timing = overlay as Timing
        val offset = timing.offset.value as Pair<Int, Int>
        // Example: offset (100, 50) at scale 1.5 gives centre (150, 75), truncated to Int.
        val center = Pair(
            (offset.first.toFloat() * canvasToVideoScale).toInt(),
            (offset.second.toFloat() * canvasToVideoScale).toInt()
        )
        val contentSize = timing.size.value as Pair<Int, Int>
        val scaledWidth = contentSize.first.toFloat() * canvasToVideoScale
        val scaledHeight = contentSize.second.toFloat() * canvasToVideoScale
        val rotationRad = (timing.rotation.value as Float).toFloat()
        val zoom = (timing.scale.value as Float).toFloat()
        // Example: size 200x100, scale 1.5, zoom 2 gives halfW 300 and halfH 150.
        val halfW = scaledWidth / 2f * zoom
        val halfH = scaledHeight / 2f * zoom

        val topLeft = Pair(center.first - halfW, center.second - halfH)
        val topRight = Pair(center.first + halfW, center.second - halfH)
        val bottomLeft = Pair(center.first - halfW, center.second + halfH)
        val bottomRight = Pair(center.first + halfW, center.second + halfH)

        c_2.A(center, topLeft, rotationRad)
        c_2.A(center, topRight, rotationRad)
        c_2.A(center, bottomLeft, rotationRad)
        c_2.A(center, bottomRight, rotationRad)

        // Rotate the tap back into the element's unrotated frame
        val localTap = c_2.A(center,
            Pair(dragOffset.x, dragOffset.y),
            -rotationRad
        )

        // Edges are inclusive, so a tap exactly on the boundary counts as a hit.
        if (topLeft.first <= localTap.first.toFloat() && localTap.first.toFloat() <= topRight.first &&
            topLeft.second <= localTap.second.toFloat() && localTap.second.toFloat() <= bottomLeft.second
        ) {
            hitElementId = timing.overlayId
            break
        }
    }

    val hitElement = presenter.findOverlayById(hitElementId)

    // A Text-level element must be a TextDraftModel, otherwise the cast throws.
    if (hitElement.level == FeatureTimelineType.Text) {
        presenter.draftManager.resumeDraft(null, (hitElement as TextDraftModel))
    }

    presenter.selectOverlay(hitElement)
    presenter.bringSelectedToFront()
    OverlayPresenter.loadItemAsync(hitElement.label)
    presenter.applyOverlayLayout()

    val typeState = presenter.itemTypeState
    val featureState = presenter.featureState

    // The text menu is matched either by the editBold feature name or by the literal name "Text".
    val isTextSelected = (featureState.value as EditorFeature).name ==
            MenuItems.editBold().featureName ||
            (featureState.value as EditorFeature).name.also { MenuItems.text() } ==
            "Text"

    if (isTextSelected && (typeState.value as FeatureTimelineType).name != "Text") {
        presenter.restoreSelection()
        return
    }

    val isStickerSelected = (featureState.value as EditorFeature).name ==
            MenuItems.addSticker().featureName

    if (isStickerSelected && (typeState.value as FeatureTimelineType).name != "Sticker") {
        presenter.restoreSelection()
        return
    }
}
