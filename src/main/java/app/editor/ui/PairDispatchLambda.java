/*
 * A recompose callback: invoke casts its first argument to the composer and calls one of three
 * AnnotationLoader methods chosen by index. Each call gets changedFlags ORed with 1 and passed
 * through b_2.y, so a stored 6 reaches b_2.y as 7.
 */
package app.editor.ui;

import model.EditorFeature;

import f0.b_2;
import f0.r_2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class PairDispatchLambda implements Function2 {
    public final int index;
    public final AnnotationLoader handler;
    public final EditorFeature item;
    public final int changedFlags;

    public PairDispatchLambda(AnnotationLoader handler, EditorFeature item, int changedFlags, int index) {
        this.index = index;
        this.handler = handler;
        this.item = item;
        this.changedFlags = changedFlags;
    }

    /** The action row's restart (AnnotationLoader builds it with index 11). */
    public PairDispatchLambda(AnnotationLoader handler, int changedFlags, int index) {
        // Leaves item null; of the three branches, only index 11 does not pass item on.
        this(handler, null, changedFlags, index);
    }

    @Override
    public final Object invoke(Object a, Object b) {
        int index = this.index;
        r_2 composer = (r_2) a;
        ((Integer) b).intValue();
        switch (index) {
            case 0:
                int changedBits = b_2.y(changedFlags | 1);
                handler.showFeatureView(item, composer, changedBits);
                break;
            case 11:
                // actionRow takes the mask before the composer, the reverse of the other two
                // calls.
                handler.actionRow(b_2.y(changedFlags | 1), composer);
                break;
            // Any index other than 0 or 11 ends up here.
            default:
                int changedBits2 = b_2.y(changedFlags | 1);
                handler.logFeatureViewOpen(item, composer, changedBits2);
                break;
        }
        return Unit.INSTANCE;
    }
}
