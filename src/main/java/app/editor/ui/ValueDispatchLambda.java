/*
 * A recompose callback for eight drawing sections of a MediaActionHandler. invoke treats its first
 * argument as the composer and calls the section chosen by index. Every branch passes the same
 * b_2.y(9) result as the changed-bit value.
 */
package app.editor.ui;

import app.media3.MediaActionHandler;

import f0.b_2;
import f0.r_2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ValueDispatchLambda implements Function2 {
    public final int index;
    public final MediaActionHandler owner;

    /**
     * bits is dropped; invoke always uses the fixed mask 9 instead.
     */
    public ValueDispatchLambda(MediaActionHandler owner, int bits, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        int index = this.index;
        r_2 composer = (r_2) a;
        ((Integer) b).getClass();
        switch (index) {
            case 0:
                // 9, binary 1001, is the constant mask for all eight branches; changing it in one
                // branch alone would make that section differ from the rest.
                int changedBits = b_2.y(9);
                owner.drawActionRow(changedBits, composer);
                break;
            case 1:
                int changedBits2 = b_2.y(9);
                owner.drawTopBar(changedBits2, composer);
                break;
            case 2:
                int changedBits3 = b_2.y(9);
                owner.drawContent(changedBits3, composer);
                break;
            case 3:
                int changedBits4 = b_2.y(9);
                owner.drawMainLayout(changedBits4, composer);
                break;
            case 4:
                int changedBits5 = b_2.y(9);
                owner.drawHeader(changedBits5, composer);
                break;
            case 5:
                int changedBits6 = b_2.y(9);
                owner.drawDurationSection(changedBits6, composer);
                break;
            case 6:
                int changedBits7 = b_2.y(9);
                owner.drawTitle(changedBits7, composer);
                break;
            // Covers index 7 and any value outside 0 to 6.
            default:
                int changedBits8 = b_2.y(9);
                owner.drawDurationInfo(changedBits8, composer);
                break;
        }
        return Unit.INSTANCE;
    }
}
