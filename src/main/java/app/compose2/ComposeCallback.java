/*
 * Packs a loading or slider composable with its size, content and key so it can run later as a
 * Function2 with a composer and a changed value. Mode selects both the owner type the code casts
 * to and the method it calls, so each instance needs an owner and content that match its mode, or
 * invoke throws ClassCastException.
 */
package app.compose2;

import app.editor.timeline.EditorTimelineView;
import app.editor.ui.TextContainerUtils;
import app.ui3.ContentPanel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import f0.b_2;
import f0.r_2;

import ua.y_2;

public final class ComposeCallback implements Function2 {
    public final int mode;
    public final Object owner;
    public final float size;
    public final Object content;
    public final int key;

    /**
     * Always sets mode 0, so owner must be a ContentPanel and content a Modifier.
     */
    public ComposeCallback(ContentPanel owner, float size, androidx.compose.ui.Modifier content, int key) {
        this.mode = 0;
        this.owner = owner;
        this.size = size;
        this.content = content;
        this.key = key;
    }

    /**
     * Mode 1 needs a TextContainerUtils owner and any other non-zero mode an EditorTimelineView.
     * Passing mode 0 here would cast owner to ContentPanel and content to Modifier, and throw.
     */
    public ComposeCallback(Object owner, Function1 content, float size, int key, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.content = content;
        this.size = size;
        this.key = key;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.mode) {
            case 0: {
                int changedFlags;
                changed.getClass();
                ((ContentPanel) owner).showLoading(size, (androidx.compose.ui.Modifier) content, (r_2) composer, 
                            changedFlags = b_2.y(key | 1));
                return y_2.a;
            }
            case 1: {
                int changedFlags;
                changed.getClass();
                ((TextContainerUtils) owner).renderTextSlider(size, 
                    changedFlags = b_2.y(key | 1), (Function1) content, 
                    (r_2) composer);
                return y_2.a;
            }
            default: {
                int changedFlags;
                ((Integer) changed).intValue();
                ((EditorTimelineView) owner).renderSlider(size, 
                    changedFlags = b_2.y(key | 1), (Function1) content, 
                    (r_2) composer);
                return y_2.a;
            }
        }
    }
}
