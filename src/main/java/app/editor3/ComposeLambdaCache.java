/*
 * Holds composable wrappers built once in the static initializer, each pairing a fixed key with a
 * StickerComposables kind, for reuse across compositions.
 */
package app.editor3;

import app.media.StickerComposables;

import app.compose.ComposableHolder;

public abstract class ComposeLambdaCache {
    public static final ComposableHolder cachedLambdaA;
    public static final ComposableHolder cachedLambdaB;
    /** The report sheet's text field label (StickerComposables kind 16), as EditorContext.renderLabel passes it. */
    public static final ComposableHolder fieldLabel;

    static {
        ComposableHolder composableHolder;
        StickerComposables stickerComposables = new StickerComposables(16);
        cachedLambdaA = new ComposableHolder(-1666803817, stickerComposables, false);
        composableHolder = new ComposableHolder(506120554, new StickerComposables(17), false);
        cachedLambdaB = composableHolder;
        // fieldLabel is the same instance as cachedLambdaA, not a second holder.
        fieldLabel = cachedLambdaA;
    }
}
