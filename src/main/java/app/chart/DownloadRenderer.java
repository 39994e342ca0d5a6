/*
 * Composable callback that replays one of two ComposeComponents calls with values captured by its
 * constructor. Each constructor fixes kind and stores its arguments in the shared untyped fields
 * item, state, id and flags. invoke then casts item and state back to the types of the matching
 * constructor. Kind 0 draws a timeline thumb from an ImageBitmap. Kind 1 draws an image from a URL
 * string, with a Modifier and packed dimensions.
 */
package app.chart;

import model.SelectionMode;

// Re-invokes ComposeComponents.showTimelineThumb (kind 0) or
// ComposeComponents.showImageWithSize (kind 1) with the captured arguments.
public final class DownloadRenderer implements kotlin.jvm.functions.Function2 {

    public final int kind;
    public final ComposeComponents listState;
    public final Object item;
    public final Object state;
    /**
     * For kind 0, id holds the seek position; for kind 1, it holds the packed dimensions.
     */
    public final long id;
    /**
     * For kind 0, flags holds internalTimer and is passed as is; for kind 1, it holds contentScale
     * and becomes the change value after bit 0 is set.
     */
    public final int flags;

    // Delegates to ComposeComponents.showTimelineThumb; the fifth argument is not kept
    public DownloadRenderer(ComposeComponents listState, androidx.compose.ui.graphics.ImageBitmap source,
                     long seek, SelectionMode mode,
                     int selectable, int internalTimer) {
        this.kind = 0;
        this.listState = listState;
        this.item = source;
        this.id = seek;
        this.state = mode;
        this.flags = internalTimer;
    }

    // Delegates to ComposeComponents.showImageWithSize
    public DownloadRenderer(ComposeComponents listState, String url,
                     androidx.compose.ui.Modifier modifier, long dimensions,
                     int contentScale) {
        this.kind = 1;
        this.listState = listState;
        this.item = url;
        this.state = modifier;
        this.id = dimensions;
        this.flags = contentScale;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        switch (this.kind) {
            case 0: {
                androidx.compose.ui.graphics.ImageBitmap thumbSource = (androidx.compose.ui.graphics.ImageBitmap) this.item;
                SelectionMode seekTime = (SelectionMode) this.state;
                // The thumb always gets f0.b_2.y(1) as its change value and the stored flags as
                // its trailing argument; $changed is not used.
                f0.r_2 composer = (f0.r_2) $composer;
                this.listState.showTimelineThumb(
                        thumbSource,
                        this.id,
                        seekTime,
                        composer,
                        f0.b_2.y(1),
                        this.flags);
                break;
            }
            default: {
                String imageUrl = (String) this.item;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.state;
                f0.r_2 composer = (f0.r_2) $composer;
                // Bit 0 is forced on, so a contentScale of 4 becomes 5 before f0.b_2.y.
                int changedValue = this.flags | 1;
                this.listState.showImageWithSize(
                        imageUrl,
                        modifier,
                        this.id,
                        composer,
                        f0.b_2.y(changedValue));
                break;
            }
        }
        return ua.y_2.a;
    }
}
