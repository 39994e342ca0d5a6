/*
 * No-argument callback whose mode, fixed at construction, picks one read or action on the editor
 * context's view model, cast to EditorViewModel. Most modes return a piece of state: the timeline
 * snapshot, file configs, playhead, zoom, or a list from the project's visual config. Mode 12
 * resets the selected file to the default player and shows every feature, while mode 14 and any
 * mode above 16 delete files and return to the all-features view; action modes return
 * VoidResult.VALUE.
 */
package app.editor3;

import com.draranor.editor.data.models.VisualConfigModel;

import app.functions.Callback;

import app.core2.EditorContext;

import data.AppDefaults;

import model.EditorFeature;

import app.base.VoidResult;

import java.util.ArrayList;

public final class ModelGetter implements Callback {
    public final int mode;
    public final EditorContext context;

    public ModelGetter(EditorContext editorContext, int i) {
        this.mode = i;
        this.context = editorContext;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Modes 0, 4 and 15 all return the timeline snapshot; other modes likewise share a
                // result, such as 3 and 7 for the playhead.
                return ((EditorViewModel) this.context.viewModel).getTimelineSnapshot();
            case 1:
                // projectState.config must hold a VisualConfigModel, or the cast throws.
                return ((VisualConfigModel) ((EditorViewModel) this.context.viewModel).projectState.config).getFilterAdjustList();
            case 2:
                return ((EditorViewModel) this.context.viewModel).getFileConfigs();
            case 3:
                return ((EditorViewModel) this.context.viewModel).getPlayhead();
            case 4:
                return ((EditorViewModel) this.context.viewModel).getTimelineSnapshot();
            case 5:
                return ((VisualConfigModel) ((EditorViewModel) this.context.viewModel).projectState.config).getOverlayList();
            case 6:
                // Zoom's current value may be any Number; it is unboxed and reboxed as a Float, so
                // an Integer 2 comes back as 2.0f.
                return Float.valueOf(((Number) ((EditorViewModel) this.context.viewModel).zoom.current()).floatValue());
            case 7:
                return ((EditorViewModel) this.context.viewModel).getPlayhead();
            case 8:
                return ((VisualConfigModel) ((EditorViewModel) this.context.viewModel).projectState.config).getPipConfigList();
            case 9:
                return ((VisualConfigModel) ((EditorViewModel) this.context.viewModel).projectState.config).getBackgroundList();
            case 10:
                return ((EditorViewModel) this.context.viewModel).getFileConfigs();
            case 11:
                return ((VisualConfigModel) ((EditorViewModel) this.context.viewModel).projectState.config).getAudioList();
            case 12:
                ((EditorViewModel) this.context.viewModel).setSelectedFile(AppDefaults.defaultPlayer);
                ((EditorViewModel) this.context.viewModel).setEditorFeatureView(EditorFeature.ALL);
                return VoidResult.VALUE;
            case 13:
                return ((VisualConfigModel) ((EditorViewModel) this.context.viewModel).projectState.config).getEffectsList();
            case 14:
                EditorViewModel viewModel = (EditorViewModel) this.context.viewModel;
                ArrayList list = new ArrayList();
                viewModel.getClass();
                // Passes a fresh empty list to deleteFiles, then deletes the file whose id is the
                // default blur store's uuid, then switches the view to all features.
                EditorViewModel.deleteFiles(list);
                String str = AppDefaults.defaultBlurStore.getUuid();
                viewModel.getClass();
                EditorViewModel.deleteFileByUuid(str);
                viewModel.setEditorFeatureView(EditorFeature.ALL);
                return VoidResult.VALUE;
            case 15:
                return ((EditorViewModel) this.context.viewModel).getTimelineSnapshot();
            case 16:
                return ((VisualConfigModel) ((EditorViewModel) this.context.viewModel).projectState.config).getAudioList();
            // Any mode other than 0 to 16 lands here and performs the same delete-and-reset as
            // mode 14.
            default:
                EditorViewModel viewModel2 = (EditorViewModel) this.context.viewModel;
                ArrayList list2 = new ArrayList();
                viewModel2.getClass();
                EditorViewModel.deleteFiles(list2);
                String str2 = AppDefaults.defaultBlurStore.getUuid();
                viewModel2.getClass();
                EditorViewModel.deleteFileByUuid(str2);
                viewModel2.setEditorFeatureView(EditorFeature.ALL);
                return VoidResult.VALUE;
        }
    }
}
