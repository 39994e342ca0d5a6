/*
 * At class load, builds three n0.b_2 instances around StickerComposables kinds 6, 7 and 8, but
 * keeps only the third, in dialogLambda.
 */
package app.chart;

import app.media.StickerComposables;

public abstract class DialogComposables {

    public static final n0.b_2 dialogLambda;

    static {
        new n0.b_2(39043260, new StickerComposables(6), false);
        new n0.b_2(-225640104, new StickerComposables(7), false);
        dialogLambda = new n0.b_2(-1624562913,
                new StickerComposables(8), false);
    }
}
