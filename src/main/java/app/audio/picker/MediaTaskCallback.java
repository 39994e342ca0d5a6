/*
 * Relays the stages of a media processing job to a view model, chosen by kind. Kind 0 drives an
 * AudioPickerViewModel whose payload is a file path: isExpanded is given TRUE on start and FALSE
 * on cancel, failure or success, and on success a draft built from the file is combined with
 * pendingSelection before loadAudios runs. Any other kind drives a StickerViewModel whose payload
 * is a FileConfigModel being reversed. It reports progress into loadState, gives searchText TRUE
 * on start and FALSE on cancel, and shows a toast on start, success and failure.
 */
package app.audio.picker;

import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import app.editor3.EditorViewModel;

import app.media.StickerViewModel;

import app.model2.FileConfigModel;

import app.processing.ProcessingCallback;

import app.handlers.HandlerUtils;

import java.io.File;
import java.util.List;

import model.RelativeArcSegment;

public final class MediaTaskCallback implements ProcessingCallback {
    /**
     * Any value other than 0 takes the sticker path, so owner and payload must have the types that
     * path casts them to.
     */
    public final int kind;
    public final ViewModel owner;
    public final Object payload;

    public MediaTaskCallback(ViewModel viewModel, Object obj, int i) {
        this.kind = i;
        this.owner = viewModel;
        this.payload = obj;
    }

    private final void ignoreProgress(float f) {
    }

    @Override // ProcessingCallback
    public final void onCancel() {
        switch (this.kind) {
            case 0:
                fc.W_2 mutableState = ((AudioPickerViewModel) this.owner).isExpanded;
                Boolean bool = Boolean.FALSE;
                mutableState.h(null, bool);
                break;
            default:
                ((StickerViewModel) this.owner).searchText.c(Boolean.FALSE);
                break;
        }
    }

    @Override // ProcessingCallback
    public final void onProgress(float f) {
        switch (this.kind) {
            case 0:
                break;
            default:
                ((StickerViewModel) this.owner).loadState.c((int) (f * 100));
                break;
        }
    }

    @Override // ProcessingCallback
    public final void onSuccess() {
        int i = this.kind;
        Object obj = this.payload;
        switch (i) {
            case 0:
                AudioPickerViewModel audioPickerViewModel = (AudioPickerViewModel) this.owner;
                fc.W_2 mutableState = audioPickerViewModel.isLoadingAudios;
                Boolean bool = Boolean.FALSE;
                mutableState.h(null, bool);
                // The payload must be a String path; createAudioDraft receives a File for it, and
                // the one-element list goes with pendingSelection to va.n_2.c0, whose result
                // replaces pendingSelection before loadAudios runs.
                List list = q0.l_2.n(AudioPickerViewModel.createAudioDraft(new File((String) obj)));
                audioPickerViewModel.pendingSelection = va.n_2.c0((Iterable) audioPickerViewModel.pendingSelection, list);
                audioPickerViewModel.loadAudios();
                fc.W_2 mutableState2 = audioPickerViewModel.isExpanded;
                mutableState2.h(null, bool);
                break;
            default:
                FileConfigModel fileConfigModel = (FileConfigModel) obj;
                // Toggling before replaceFile means the clip takes the reversed file and the toast
                // below reports the new isVideoReversed value.
                fileConfigModel.toggleReversed();
                StickerViewModel stickerViewModel = (StickerViewModel) this.owner;
                // The editor is reached by casting the sticker model's loadingFlag field, and
                // replaceFile then gets the already toggled config.
                EditorViewModel editorViewModel = (EditorViewModel) stickerViewModel.loadingFlag;
                editorViewModel.replaceFile(fileConfigModel);
                Toast.makeText(editorViewModel.view.getContext(), fileConfigModel.isVideoReversed ? "Video Reversed" : "Cancel Reverse", 0).show();
                break;
        }
    }

    @Override // ProcessingCallback
    public final void onFailure(String str) {
        int i = this.kind;
        Object obj = this.owner;
        switch (i) {
            case 0:
                AudioPickerViewModel audioPickerViewModel = (AudioPickerViewModel) obj;
                fc.W_2 mutableState = audioPickerViewModel.isExpanded;
                Boolean bool = Boolean.FALSE;
                mutableState.h(null, bool);
                // On failure kind 0 reports AUDIO_EXTRACTION_FAILED to the listener with the flag
                // true.
                audioPickerViewModel.listener.showError(RelativeArcSegment.AUDIO_EXTRACTION_FAILED, true);
                break;
            default:
                HandlerUtils.showToast(((EditorViewModel) ((StickerViewModel) obj).loadingFlag).view, "Video Reversing Failed", 0);
                break;
        }
    }

    @Override // ProcessingCallback
    public final void onStart() {
        switch (this.kind) {
            case 0:
                fc.W_2 mutableState = ((AudioPickerViewModel) this.owner).isExpanded;
                Boolean bool = Boolean.TRUE;
                mutableState.h(null, bool);
                break;
            default:
                StickerViewModel stickerViewModel = (StickerViewModel) this.owner;
                // loadState starts from 0 here so the percentages sent by onProgress begin from a
                // fresh count.
                stickerViewModel.loadState.c(0);
                stickerViewModel.searchText.c(Boolean.TRUE);
                HandlerUtils.showToast(((EditorViewModel) stickerViewModel.loadingFlag).view, "Video Reversing Started", 0);
                break;
        }
    }
}
