/*
 * Holds a media entry, its item data and a batch mode for a MediaActionHandler. On invoke it
 * forwards all three, with the first argument cast to r_2 and the adjusted flags, to one of two
 * drawing methods, then returns Unit. kind 0 selects drawMediaItem and any other value selects
 * drawMediaThumbnail.
 */
package app.editor.state;

import app.media3.MediaActionHandler;

import f0.r_2;
import f0.b_2;

import picker.BatchMode;

import pickerdata.MediaItemData;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import media.MediaModel;

public final class ContentCallback implements Function2 {
    public final int kind;
    public final BatchMode callback;
    public final int flags;
    public final MediaActionHandler owner;
    public final MediaModel target;
    public final MediaItemData handle;

    /**
     * The two ints come last and in reverse of the field list: i is flags and i2 is kind, so
     * swapping them changes which method runs.
     */
    public ContentCallback(MediaActionHandler mediaActionHandler, MediaModel mediaEntry, MediaItemData mediaItemData, BatchMode batchMode, int i, int i2) {
        this.kind = i2;
        this.owner = mediaActionHandler;
        this.target = mediaEntry;
        this.handle = mediaItemData;
        this.callback = batchMode;
        this.flags = i;
    }

    @Override // Ia.Function2
    public final Object invoke(final Object obj, Object obj2) {
        final int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                ((Number)obj2).intValue();
                // The second argument must be a Number or the cast before this line throws; its
                // int value is read but not used. Setting bit 0 turns flags 4 into 5 before
                // b_2.updateChangedFlags.
                final int updateChangedFlags = b_2.updateChangedFlags(this.flags | 1);
                MediaActionHandler mediaActionHandler = this.owner;
                final MediaModel mediaEntry = this.target;
                mediaActionHandler.drawMediaItem(mediaEntry, handle, callback, (r_2)obj, updateChangedFlags);
                return unit;
            default:
                ((Number)obj2).intValue();
                final int updateChangedFlags2 = b_2.updateChangedFlags(this.flags | 1);
                MediaActionHandler mediaActionHandler2 = this.owner;
                final MediaModel mediaEntry2 = this.target;
                mediaActionHandler2.drawMediaThumbnail(mediaEntry2, handle, callback, (r_2)obj, updateChangedFlags2);
                return unit;
        }
    }
}
