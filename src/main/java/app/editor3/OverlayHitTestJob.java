/*
 * Handles two input-driven jobs for the sticker panel, both reading the EditorViewModel held by
 * the composer. Kind 0 receives a playback time and, while playback runs, moves the playhead to
 * it. Kind 1 receives a packed touch position and lays the watermark sticker out for the current
 * preview scale and canvas. If the touch falls inside the watermark box, it sets the seeking flag
 * and turns looping on. Both bodies check for cancellation first and never suspend.
 */
package app.editor3;

import com.draranor.editor.data.models.VisualConfigModel;
import composer.StickerPanelComposer;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.JobKt;
import app.draft2.StickerDraftModel;
import app.draft2.WatermarkDraftModel;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.geometry.Offset;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Pair;
import app.editor.EditorStateManager;
import kotlin.ResultKt;
import app.state.ObservableValue;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class OverlayHitTestJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Carries the job's input: a time in milliseconds for kind 0, or the packed x/y touch point
     * for kind 1.
     */
    public long positionMs;
    public final int kind;
    public final StickerPanelComposer context;

    public OverlayHitTestJob(int i, StickerPanelComposer stickerPanelComposer, Continuation continuation) {
        super(2, continuation);
        kind = i;
        context = stickerPanelComposer;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (kind) {
            case 0: {
                OverlayHitTestJob overlayHitTestJob = new OverlayHitTestJob(0, this.context, continuation);
                // Kind 0 expects a Number. Kind 1 converts its argument with PackedOffsets.packed.
                overlayHitTestJob.positionMs = ((Number) obj).longValue();
                return overlayHitTestJob;
            }
            default: {
                OverlayHitTestJob overlayHitTestJob = new OverlayHitTestJob(1, this.context, continuation);
                overlayHitTestJob.positionMs = app.geometry.PackedOffsets.packed(obj);
                return overlayHitTestJob;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                long longValue = ((Number) obj).longValue();
                Continuation continuation = (Continuation) obj2;
                OverlayHitTestJob overlayHitTestJob = (OverlayHitTestJob) create(Long.valueOf(longValue), continuation);
                Unit unit = Unit.INSTANCE;
                overlayHitTestJob.invokeSuspend(unit);
                return unit;
            default:
                long j = app.geometry.PackedOffsets.packed(obj);
                Continuation continuation2 = (Continuation) obj2;
                StickerPanelComposer stickerPanelComposer = this.context;
                // Kind 1 builds its job here directly instead of through create, with the same
                // result as create's default branch.
                OverlayHitTestJob overlayHitTestJob2 = new OverlayHitTestJob(1, stickerPanelComposer, continuation2);
                overlayHitTestJob2.positionMs = j;
                Unit unit2 = Unit.INSTANCE;
                overlayHitTestJob2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object arg0) {
        final int i2 = kind;
        Unit unit = Unit.INSTANCE;
        StickerPanelComposer stickerPanelComposer = context;
        long j = positionMs;
        switch (i2) {
            case 0:
                Object coroutineSuspendMarker = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(arg0);
                // Throws if the job was cancelled, so a cancelled job cannot move the playhead.
                JobKt.ensureActive(getContext());
                EditorViewModel editorViewModel = (EditorViewModel) stickerPanelComposer.viewModel;
                // While playback is not running, incoming times leave the playhead unchanged.
                if (editorViewModel.isPlayingNow()) {
                    editorViewModel.setPlayhead(j);
                }
                return unit;
            default:
                Object coroutineSuspendMarker2 = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(arg0);
                JobKt.ensureActive(getContext());
                EditorViewModel viewModel = (EditorViewModel) stickerPanelComposer.viewModel;
                EditorStateManager projectState = viewModel.projectState;
                WatermarkDraftModel watermark = viewModel.engine.watermark;
                // Nothing is laid out or hit-tested unless the watermark is both enabled and set
                // to be shown.
                if (watermark.getEnabled() && watermark.getShouldShowWatermark()) {
                    int canvasWidth = ((VisualConfigModel) projectState.config).getCanvasWidth();
                    int canvasHeight = ((VisualConfigModel) projectState.config).getCanvasHeight();
                    long projectDuration = ((VisualConfigModel) projectState.config).getProjectDuration();
                    float previewScale = projectState.getPreviewScale();
                    StickerDraftModel stickerDraftModel = watermark.getStickerModel();
                    ObservableValue observableValue = stickerDraftModel.getScale();
                    ObservableValue observableValue2 = stickerDraftModel.getOffset();
                    // Scale and offset are recomputed from the current preview scale and canvas
                    // size before the test runs.
                    observableValue.setValue(Float.valueOf(previewScale));
                    observableValue2.setValue(watermark.calculateWatermarkOffset(previewScale, canvasWidth, canvasHeight));
                    // End time takes the old duration before the duration is overwritten with the
                    // project length. Swapping these two lines would make the end time equal the
                    // project length.
                    stickerDraftModel.setEndTime(stickerDraftModel.getDuration());
                    stickerDraftModel.setDuration(projectDuration);
                    ObservableValue observableValue3 = stickerDraftModel.getSize();
                    Pair pair = (Pair) observableValue2.getValue();
                    // Half of the sticker's width and height; the offset pair is treated as the
                    // centre of the box.
                    float floatValue = ((Number) ((Pair) observableValue3.getValue()).getFirst()).floatValue() * 0.5f;
                    float floatValue2 = ((Number) ((Pair) observableValue3.getValue()).getSecond()).floatValue() * 0.5f;
                    float floatValue3 = ((Number) pair.getFirst()).floatValue();
                    // The touch point is packed: x in the high 32 bits, y in the low 32 bits.
                    float f = Float.intBitsToFloat((int) (j >> 32));
                    Object obj = pair.getSecond();
                    // The touch is a hit when x lies within the centre x plus or minus half the
                    // width, and y within the centre y plus or minus half the height, bounds
                    // included. With centre (100, 50) and size (40, 20), x must be 80 to 120 and y
                    // 40 to 60.
                    if (floatValue3 - floatValue <= f && f <= ((Number) pair.getFirst()).floatValue() + floatValue && ((Number) obj).floatValue() - floatValue2 <= Float.intBitsToFloat((int) (j & 4294967295L)) && Float.intBitsToFloat((int) (j & 4294967295L)) <= ((Number) obj).floatValue() + floatValue2) {
                        // A hit sets the seeking flag and turns looping on; a miss changes
                        // neither.
                        viewModel.isSeeking = true;
                        viewModel._isLooping$delegate.setValue(Boolean.TRUE);
                    }
                }
                return unit;
        }
    }
}
