/*
 * Holds the saved locals (three ints, an iterator, an AssetType and a list) plus the result and
 * label for a suspended AssetUpdater.refreshAsset call; resuming stores the result and re-enters
 * refreshAsset.
 */
package app.asset.loader;

import java.util.ArrayList;
import java.util.Iterator;

import Aa.c_2;

import model.AssetType;

public final class ChunkContinuation extends c_2 {
    public int I$0;
    public int I$1;
    public int I$2;
    public Iterator L$0;
    public AssetType L$1;
    public ArrayList L$2;
    public Object result;
    public int label;
    public final AssetUpdater this$0;

    public ChunkContinuation(AssetUpdater assetUpdater, c_2 completion) {
        super(completion);
        this.this$0 = assetUpdater;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sign bit marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Both int arguments are zero; the saved state travels in this object, which is passed
        // back to refreshAsset.
        return this.this$0.refreshAsset(0, 0, this);
    }
}
