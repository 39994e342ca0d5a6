// Stands in for Compose's ComposableLambdaImpl under the name app.compose.ComposableHolder (app.editor3's ComposeLambdaCache and
// ComposeLambdaInvoker build it as (key, block, tracked)): the adapter n0.b_2 under that name.
package app.compose;

public final class ComposableHolder extends n0.b_2 {
    public ComposableHolder(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }
}
