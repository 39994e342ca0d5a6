/*
 * Keeps the items, iterator, offset, index, pending collection and current target of
 * resolveMediaPaths between resumptions.
 */
package app.grid;

import java.util.Collection;
import java.util.Iterator;

import app.media.MediaItem;

// Suspended state of MediaSelectionController.resolveMediaPaths.
public final class SuspendContinuation extends Aa.c_2 {
    public Collection items;
    public Iterator iterator;
    public int offset;
    public int index;
    public final MediaSelectionController owner;
    public Collection pending;
    public Object result;
    public int label = 0;
    public MediaItem target;

    public SuspendContinuation(MediaSelectionController mediaSelectionController, Aa.c_2 continuation) {
        super(continuation);
        this.owner = mediaSelectionController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set and the low bits are kept, so label 2 becomes Integer.MIN_VALUE | 2.
        // resolveMediaPaths is then re-entered with a null second argument and this object.
        this.label |= Integer.MIN_VALUE;
        return MediaSelectionController.resolveMediaPaths(this.owner, null, this);
    }
}
