/*
 * Holds the suspended state of AudioPickerViewModel.filterAudioSuspend: resuming stores the value
 * in result, sets the top bit of label and calls that function again with this object, whose other
 * fields persist between calls.
 */
package app.audio.picker;

import java.util.Collection;
import java.util.Iterator;

public final class SuspendContinuation extends Aa.c_2 {
    public Collection collection;
    public int count;
    public Object element;
    public int index;
    public Iterator iterator;
    public int label;
    public final AudioPickerViewModel owner;
    public Object result;

    public SuspendContinuation(AudioPickerViewModel audioPickerViewModel, Aa.c_2 continuationImpl) {
        super(continuationImpl);
        this.owner = audioPickerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AudioPickerViewModel.filterAudioSuspend(this.owner, this);
    }
}
