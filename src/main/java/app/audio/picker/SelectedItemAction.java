/*
 * A callback that calls togglePlayback on the sheet's stateHolder with the clip fixed at
 * construction, so each list row needs its own instance; both kind branches do the same thing.
 */
package app.audio.picker;

import app.model2.SoundAudioDraftModel;

public final class SelectedItemAction implements kotlin.jvm.functions.Function0 {
    public final SoundAudioDraftModel clip;
    public final int kind;
    public final SoundSelectionSheet owner;

    public SelectedItemAction(SoundSelectionSheet soundSelectionSheet, SoundAudioDraftModel soundAudioDraftModel, int i) {
        this.kind = i;
        this.owner = soundSelectionSheet;
        this.clip = soundAudioDraftModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.owner.stateHolder.togglePlayback(this.clip);
                return ua.y_2.a;
            default:
                this.owner.stateHolder.togglePlayback(this.clip);
                return ua.y_2.a;
        }
    }
}
