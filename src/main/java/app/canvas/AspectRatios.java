/*
 * Builds once, at class load, the fixed list of aspect-ratio choices, each a RatioIconModel with
 * an id, label, icon and two float pairs.
 */
package app.canvas;

import java.util.ArrayList;

import app.model2.RatioIconModel;

import theme.AppStyleKt;

public abstract class AspectRatios {
    /**
     * List order is insertion order; ids are not ascending (203 precedes 202).
     */
    public static final ArrayList aspectRatios;

    static {
        ArrayList arrayList = new ArrayList();
        aspectRatios = arrayList;
        // Its label is read from the locale config only at class load; its ratio pair is 0, 0.
        arrayList.add(new RatioIconModel(102, AppStyleKt.getLocaleConfig().getFreeRatioLabel(), IconRes.freeRatioIcon, 0.0f, 0.0f, 42.0f, 42.0f));
        // The first pair lists the label's right term, then its left: 9:16 gives 16, 9, and 2.35:1
        // is scaled to 100, 235.
        arrayList.add(new RatioIconModel(201, "9:16", IconRes.ratio9x16Icon, 16.0f, 9.0f, 33.0f, 59.0f));
        arrayList.add(new RatioIconModel(203, "16:9", IconRes.ratio16x9Icon, 9.0f, 16.0f, 59.0f, 34.0f));
        arrayList.add(new RatioIconModel(202, "1:1", IconRes.ratio1x1Icon, 1.0f, 1.0f, 40.0f, 40.0f));
        arrayList.add(new RatioIconModel(204, "4:3", IconRes.ratio16x9Icon, 3.0f, 4.0f, 49.0f, 35.0f));
        arrayList.add(new RatioIconModel(205, "3:4", IconRes.ratio3x4Icon, 4.0f, 3.0f, 35.0f, 48.0f));
        arrayList.add(new RatioIconModel(210, "5.8\"", IconRes.phoneScreenIcon, 185.0f, 90.0f, 28.0f, 58.0f));
        arrayList.add(new RatioIconModel(206, "2:1", IconRes.ratio2x1Icon, 1.0f, 2.0f, 65.0f, 33.0f));
        arrayList.add(new RatioIconModel(207, "2.35:1", IconRes.ratio235x1Icon, 100.0f, 235.0f, 76.0f, 33.0f));
        arrayList.add(new RatioIconModel(208, "1.85:1", IconRes.ratio185x1Icon, 100.0f, 185.0f, 60.0f, 33.0f));
    }
}
