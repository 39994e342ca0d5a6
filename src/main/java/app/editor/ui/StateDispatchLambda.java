/*
 * A recompose callback for five AnnotationLoader sections that take no extra arguments. invoke
 * casts its first argument to the composer and calls the section picked by index, always passing
 * b_2.y(1) as the changed-bit value.
 */
package app.editor.ui;

import f0.b_2;
import f0.r_2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class StateDispatchLambda implements Function2 {
    public final int index;
    public final AnnotationLoader handler;

    /**
     * bits is accepted but not stored, so every section receives the same constant mask.
     */
    public StateDispatchLambda(AnnotationLoader handler, int bits, int index) {
        this.index = index;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        int index = this.index;
        r_2 composer = (r_2) a;
        ((Integer) b).getClass();
        switch (index) {
            case 0:
                int changedBits = b_2.y(1);
                handler.ProjectsList(changedBits, composer);
                break;
            case 1:
                int changedBits2 = b_2.y(1);
                handler.RouteContent(changedBits2, composer);
                break;
            case 2:
                int changedBits3 = b_2.y(1);
                handler.renderContent2(changedBits3, composer);
                break;
            case 3:
                int changedBits4 = b_2.y(1);
                handler.showHelplineEffect(changedBits4, composer);
                break;
            // Covers index 4 and any value outside 0 to 3.
            default:
                int changedBits5 = b_2.y(1);
                handler.renderHeader(changedBits5, composer);
                break;
        }
        return Unit.INSTANCE;
    }
}
