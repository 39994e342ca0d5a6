/*
 * Kind 0 compares SoundAudioDraftModel displayName values; every other kind compares File
 * lastModified times. Both hand the pair to q4.a_2.e, and elements of another type raise
 * ClassCastException.
 */
package app.audio.picker;

import app.model2.SoundAudioDraftModel;

import java.io.File;
import java.util.Comparator;

import q4.a_2;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return a_2.e(((SoundAudioDraftModel) obj).displayName, ((SoundAudioDraftModel) obj2).displayName);
            default:
                // newest file first
                return a_2.e(((File) obj2).lastModified(), ((File) obj).lastModified());
        }
    }
}
