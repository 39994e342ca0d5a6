/*
 * Runs short editor steps as coroutine bodies, one per kind, each acting on a single
 * EditorViewModel. A launcher calls invoke with a scope and a continuation; invoke builds a fresh
 * job of the same kind through create and runs its invokeSuspend at once. No branch suspends, so
 * every body finishes in that one call. Kinds 0 and 1 push the current zoom to the shared sticker
 * view and refresh overlays, kind 2 closes the screen, kind 3 marks the player as loading, and the
 * rest finish loading.
 */
package app.editor3;

import collections.CollectionUtils;
import editor.EditorContext;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import data.AppDefaults;
import app.model2.FileConfigModel;
import kotlin.jvm.functions.Function2;
import intrinsics.CoroutineSuspendMarker;
import model.EditorFeature;
import model.ExportState;
import model.LoadState;
import results.ResultKt;
import app.editor.overlay.DimensionScaled;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class EditorLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fixed per instance and copied into every job made by create. Values 0 to 3 are distinct, and
     * any other value acts as kind 4.
     */
    public final int kind;
    public final EditorViewModel viewModel;

    public EditorLoadJob(EditorViewModel viewModel, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new EditorLoadJob(this.viewModel, continuation, 0);
            case 1:
                return new EditorLoadJob(this.viewModel, continuation, 1);
            case 2:
                return new EditorLoadJob(this.viewModel, continuation, 2);
            case 3:
                return new EditorLoadJob(this.viewModel, continuation, 3);
            default:
                return new EditorLoadJob(this.viewModel, continuation, 4);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                Continuation continuation = (Continuation) obj2;
                EditorLoadJob editorLoadJob = (EditorLoadJob) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                // The invokeSuspend result is discarded and Unit is returned. No body here returns
                // the suspended marker, so nothing is lost.
                editorLoadJob.invokeSuspend(unit);
                return unit;
            case 1:
                CoroutineScope coroutineScope2 = (CoroutineScope) obj;
                Continuation continuation2 = (Continuation) obj2;
                EditorLoadJob editorLoadJob2 = (EditorLoadJob) create(coroutineScope2, continuation2);
                Unit unit2 = Unit.INSTANCE;
                editorLoadJob2.invokeSuspend(unit2);
                return unit2;
            case 2:
                CoroutineScope coroutineScope3 = (CoroutineScope) obj;
                Continuation continuation3 = (Continuation) obj2;
                EditorLoadJob editorLoadJob3 = (EditorLoadJob) create(coroutineScope3, continuation3);
                Unit unit3 = Unit.INSTANCE;
                editorLoadJob3.invokeSuspend(unit3);
                return unit3;
            case 3:
                CoroutineScope coroutineScope4 = (CoroutineScope) obj;
                Continuation continuation4 = (Continuation) obj2;
                EditorLoadJob editorLoadJob4 = (EditorLoadJob) create(coroutineScope4, continuation4);
                Unit unit4 = Unit.INSTANCE;
                editorLoadJob4.invokeSuspend(unit4);
                return unit4;
            default:
                CoroutineScope coroutineScope5 = (CoroutineScope) obj;
                Continuation continuation5 = (Continuation) obj2;
                EditorLoadJob editorLoadJob5 = (EditorLoadJob) create(coroutineScope5, continuation5);
                Unit unit5 = Unit.INSTANCE;
                editorLoadJob5.invokeSuspend(unit5);
                return unit5;
        }
    }

    @Override
    public final Object invokeSuspend(Object arg0) {
        final int i2 = kind;
        Unit unit = Unit.INSTANCE;
        EditorViewModel editorViewModel = viewModel;
        switch (i2) {
            case 0:
                CoroutineSuspendMarker coroutineSuspendMarker = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
                ResultKt.checkResult(arg0);
                EditorContext editorContext = AppDefaults.sharedState;
                // The shared context may be absent. In that case the sticker view is not rescaled,
                // but the overlay refresh below still runs.
                if (editorContext != null) {
                    float floatValue = ((Number) editorViewModel.zoom.getValue()).floatValue();
                    ((DimensionScaled) editorContext.getStickerView()).setDimensionFactor(floatValue);
                }
                editorViewModel.updateOverlays();
                return unit;
            // Same steps as kind 0.
            case 1:
                CoroutineSuspendMarker coroutineSuspendMarker2 = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
                ResultKt.checkResult(arg0);
                EditorContext editorContext2 = AppDefaults.sharedState;
                if (editorContext2 != null) {
                    float floatValue2 = ((Number) editorViewModel.zoom.getValue()).floatValue();
                    ((DimensionScaled) editorContext2.getStickerView()).setDimensionFactor(floatValue2);
                }
                editorViewModel.updateOverlays();
                return unit;
            case 2:
                CoroutineSuspendMarker coroutineSuspendMarker3 = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
                ResultKt.checkResult(arg0);
                // Closing is handed to the callback the view model holds; this job has no other
                // effect.
                editorViewModel.onCloseScreen.invoke();
                return unit;
            case 3:
                CoroutineSuspendMarker coroutineSuspendMarker4 = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
                ResultKt.checkResult(arg0);
                // Only sets the state. Kind 4 is the branch that moves playerState on to success.
                editorViewModel.playerState.setValue(LoadState.loading);
                return unit;
            default:
                CoroutineSuspendMarker coroutineSuspendMarker5 = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
                ResultKt.checkResult(arg0);
                // Volume state is refreshed first. For the INTERMEDIATE_EDIT feature the first
                // file config is then selected. Only after that does playerState turn success, so
                // anything reacting to success sees the selection already made.
                editorViewModel.updateVolumeState();
                if (editorViewModel.openEditorFeature.getValue() == EditorFeature.INTERMEDIATE_EDIT) {
                    editorViewModel.selectFile((FileConfigModel) CollectionUtils.first(editorViewModel.getFileConfigs()));
                }
                editorViewModel.playerState.setValue(LoadState.success);
                editorViewModel.getClass();
                // Marks export as ACTIVE as the last step of loading.
                editorViewModel.exportState = ExportState.ACTIVE;
                return unit;
        }
    }
}
