/*
 * Holds the saved iterator, result and label for a suspended AssetUpdater.refreshAll call;
 * resuming stores the result and re-enters refreshAll.
 */
package app.asset.loader;

import java.util.Iterator;

import Aa.c_2;

public final class IteratorContinuation extends c_2 {
    public Iterator L$0;
    public Object result;
    public int label;
    public final AssetUpdater this$0;

    public IteratorContinuation(AssetUpdater assetUpdater, c_2 completion) {
        super(completion);
        this.this$0 = assetUpdater;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sign bit marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // refreshAll is static, so the owning updater is passed explicitly along with this object.
        return AssetUpdater.refreshAll(this.this$0, this);
    }
}
