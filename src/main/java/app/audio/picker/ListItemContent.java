/*
 * Draws a single row of a lazy list inside the sound selection sheet, taking the element at the
 * given index from the shared items list and choosing its layout by kind. Kind 0 reads
 * SoundAudioListModel entries and draws each through HttpCall with a PlayerCallbacks, leaving out
 * the entry whose id equals the view model's default category. Kind 1 and every other kind read
 * SoundAudioDraftModel entries and draw them through EditorContext. They pass the view model's
 * currentSoundAudio and playbackProgress plus playback, select and reset callbacks built around
 * the sheet. Each callback is stored through the composer and rebuilt only when its checks call
 * for it.
 */
package app.audio.picker;

import app.core2.EditorContext;

import app.model2.SoundAudioDraftModel;

import app.ui.HttpCall;

import java.util.List;

import sound.model.SoundAudioListModel;

public final class ListItemContent implements Ia.p_2 {
    /**
     * Picks the branch in f: 0 for list-model rows, 1 for draft rows, and any other value for
     * draft rows whose callbacks get kinds 4, 5, 6 and 1 instead of 1, 2, 3 and 0.
     */
    public final int kind;
    /**
     * Held by reference and read on each call to f, so the elements must match the kind:
     * SoundAudioListModel for kind 0, SoundAudioDraftModel otherwise, or the cast in f throws
     * ClassCastException.
     */
    public final List items;
    /**
     * The sheet whose stateHolder supplies the default category and playback state, and which
     * every callback built here captures.
     */
    public final SoundSelectionSheet state;

    public ListItemContent(List list, SoundSelectionSheet soundSelectionSheet, int i) {
        this.kind = i;
        this.items = list;
        this.state = soundSelectionSheet;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3, Object obj4) {
        // The arguments arrive untyped: obj is the item scope, obj2 and obj4 are Numbers for the
        // row index and the flag bits, obj3 is the composer; every branch returns ua.y_2.a.
        switch (this.kind) {
            case 0:
                androidx.compose.foundation.lazy.LazyItemScope items = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                f0.r_2 composer = (f0.r_2) obj3;
                int flags = ((Number) obj4).intValue();
                // Bits 2 and 4 record the outcome of composer.f on the scope, and bits 16 and 32
                // that of composer.d on the index, each filled in only when the caller left both
                // bits clear; for example flags 0 with both calls false becomes 2 | 16 = 18.
                if ((flags & 6) == 0) {
                    flags |= composer.f(items) ? 4 : 2;
                }
                if ((flags & 48) == 0) {
                    flags |= composer.d(index) ? 32 : 16;
                }
                // (flags & 147) != 146 is false only when bits 2, 16 and 128 are set and bit 1 is
                // clear: flags 18 gives 18 != 146, so true, while flags 146 gives false; when N
                // returns false the row body is skipped and only Q runs.
                if (composer.N(flags & 1, (flags & 147) != 146)) {
                    // index must lie within items, or get throws IndexOutOfBoundsException.
                    SoundAudioListModel soundAudioListModel5 = (SoundAudioListModel) this.items.get(index);
                    composer.W(1062135223);
                    SoundSelectionSheet soundSelectionSheet = this.state;
                    // The entry matching the default category draws nothing; only its W call
                    // differs from the other branch.
                    if (soundSelectionSheet.stateHolder.defaultCategory.id == soundAudioListModel5.id) {
                        composer.W(1028517954);
                    } else {
                        composer.W(1062172701);
                        // The stored callback is reused unless h on the sheet returns true or K
                        // returns f0.m_2.a; then a new PlayerCallbacks of kind 0 is built and
                        // passed to h0, and the same pattern guards every callback below.
                        boolean changed = composer.h(soundSelectionSheet);
                        Object remembered = composer.K();
                        if (changed || remembered == f0.m_2.a) {
                            remembered = new PlayerCallbacks(soundSelectionSheet, 0);
                            composer.h0(remembered);
                        }
                        new HttpCall(soundAudioListModel5, (kotlin.jvm.functions.Function1) remembered).render(8, composer);
                    }
                    // Both branches reach these two p(false) calls, one for each W made on the
                    // path.
                    composer.p(false);
                    composer.p(false);
                } else {
                    composer.Q();
                }
                return ua.y_2.a;
            case 1:
                androidx.compose.foundation.lazy.LazyItemScope items2 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int index2 = ((Number) obj2).intValue();
                f0.r_2 composer2 = (f0.r_2) obj3;
                int flags2 = ((Number) obj4).intValue();
                if ((flags2 & 6) == 0) {
                    flags2 |= composer2.f(items2) ? 4 : 2;
                }
                if ((flags2 & 48) == 0) {
                    flags2 |= composer2.d(index2) ? 32 : 16;
                }
                if (composer2.N(flags2 & 1, (flags2 & 147) != 146)) {
                    SoundAudioDraftModel soundAudioDraftModel = (SoundAudioDraftModel) this.items.get(index2);
                    composer2.W(-1799823188);
                    SoundSelectionSheet soundSelectionSheet2 = this.state;
                    // Both state objects go to EditorContext as they are and are not read here.
                    AudioPickerViewModel audioPickerViewModel = soundSelectionSheet2.stateHolder;
                    fc.W_2 mutableState2 = audioPickerViewModel.currentSoundAudio;
                    fc.W_2 mutableState3 = audioPickerViewModel.playbackProgress;
                    boolean changed2 = composer2.h(soundSelectionSheet2);
                    Object remembered2 = composer2.K();
                    Object composerState = f0.m_2.a;
                    if (changed2 || remembered2 == composerState) {
                        remembered2 = new PlayerCallbacks(soundSelectionSheet2, 1);
                        composer2.h0(remembered2);
                    }
                    kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) remembered2;
                    // The draft is checked along with the sheet because SelectedItemAction holds
                    // the clip; the other callbacks capture only the sheet, so the sheet alone
                    // decides when they are rebuilt.
                    boolean changed3 = composer2.h(soundSelectionSheet2) | composer2.h(soundAudioDraftModel);
                    Object remembered3 = composer2.K();
                    if (changed3 || remembered3 == composerState) {
                        remembered3 = new SelectedItemAction(soundSelectionSheet2, soundAudioDraftModel, 0);
                        composer2.h0(remembered3);
                    }
                    kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) remembered3;
                    boolean changed4 = composer2.h(soundSelectionSheet2);
                    Object remembered4 = composer2.K();
                    if (changed4 || remembered4 == composerState) {
                        remembered4 = new PlayerCallbacks(soundSelectionSheet2, 2);
                        composer2.h0(remembered4);
                    }
                    kotlin.jvm.functions.Function1 function12 = (kotlin.jvm.functions.Function1) remembered4;
                    boolean changed5 = composer2.h(soundSelectionSheet2);
                    Object remembered5 = composer2.K();
                    if (changed5 || remembered5 == composerState) {
                        remembered5 = new PlayerCallbacks(soundSelectionSheet2, 3);
                        composer2.h0(remembered5);
                    }
                    kotlin.jvm.functions.Function1 function13 = (kotlin.jvm.functions.Function1) remembered5;
                    boolean changed6 = composer2.h(soundSelectionSheet2);
                    Object remembered6 = composer2.K();
                    if (changed6 || remembered6 == composerState) {
                        remembered6 = new ResetAction(soundSelectionSheet2, 0);
                        composer2.h0(remembered6);
                    }
                    // The constant 8 and the composer go to render; the argument order is the
                    // draft, the two states, the kind 1 player callback, the toggle action, the
                    // kind 2 and kind 3 player callbacks, then the reset action.
                    new EditorContext(soundAudioDraftModel, mutableState2, mutableState3, function1, callback, function12, function13, (kotlin.jvm.functions.Function0) remembered6).render(8, composer2);
                    composer2.p(false);
                } else {
                    composer2.Q();
                }
                return ua.y_2.a;
            default:
                // Mirrors case 1 step for step; only the kind numbers given to the callbacks
                // differ.
                androidx.compose.foundation.lazy.LazyItemScope items3 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int index3 = ((Number) obj2).intValue();
                f0.r_2 composer3 = (f0.r_2) obj3;
                int flags3 = ((Number) obj4).intValue();
                if ((flags3 & 6) == 0) {
                    flags3 |= composer3.f(items3) ? 4 : 2;
                }
                if ((flags3 & 48) == 0) {
                    flags3 |= composer3.d(index3) ? 32 : 16;
                }
                if (composer3.N(flags3 & 1, (flags3 & 147) != 146)) {
                    SoundAudioDraftModel soundAudioDraftModel2 = (SoundAudioDraftModel) this.items.get(index3);
                    composer3.W(-1548168261);
                    SoundSelectionSheet soundSelectionSheet3 = this.state;
                    AudioPickerViewModel audioPickerViewModel2 = soundSelectionSheet3.stateHolder;
                    fc.W_2 mutableState4 = audioPickerViewModel2.currentSoundAudio;
                    fc.W_2 mutableState5 = audioPickerViewModel2.playbackProgress;
                    boolean changed7 = composer3.h(soundSelectionSheet3);
                    Object remembered7 = composer3.K();
                    Object composerState2 = f0.m_2.a;
                    if (changed7 || remembered7 == composerState2) {
                        remembered7 = new PlayerCallbacks(soundSelectionSheet3, 4);
                        composer3.h0(remembered7);
                    }
                    kotlin.jvm.functions.Function1 function14 = (kotlin.jvm.functions.Function1) remembered7;
                    boolean changed8 = composer3.h(soundSelectionSheet3) | composer3.h(soundAudioDraftModel2);
                    Object remembered8 = composer3.K();
                    if (changed8 || remembered8 == composerState2) {
                        remembered8 = new SelectedItemAction(soundSelectionSheet3, soundAudioDraftModel2, 1);
                        composer3.h0(remembered8);
                    }
                    kotlin.jvm.functions.Function0 callback2 = (kotlin.jvm.functions.Function0) remembered8;
                    boolean changed9 = composer3.h(soundSelectionSheet3);
                    Object remembered9 = composer3.K();
                    if (changed9 || remembered9 == composerState2) {
                        remembered9 = new PlayerCallbacks(soundSelectionSheet3, 5);
                        composer3.h0(remembered9);
                    }
                    kotlin.jvm.functions.Function1 function15 = (kotlin.jvm.functions.Function1) remembered9;
                    boolean changed10 = composer3.h(soundSelectionSheet3);
                    Object remembered10 = composer3.K();
                    if (changed10 || remembered10 == composerState2) {
                        remembered10 = new PlayerCallbacks(soundSelectionSheet3, 6);
                        composer3.h0(remembered10);
                    }
                    kotlin.jvm.functions.Function1 function16 = (kotlin.jvm.functions.Function1) remembered10;
                    boolean changed11 = composer3.h(soundSelectionSheet3);
                    Object remembered11 = composer3.K();
                    if (changed11 || remembered11 == composerState2) {
                        remembered11 = new ResetAction(soundSelectionSheet3, 1);
                        composer3.h0(remembered11);
                    }
                    new EditorContext(soundAudioDraftModel2, mutableState4, mutableState5, function14, callback2, function15, function16, (kotlin.jvm.functions.Function0) remembered11).render(8, composer3);
                    composer3.p(false);
                } else {
                    composer3.Q();
                }
                return ua.y_2.a;
        }
    }
}
