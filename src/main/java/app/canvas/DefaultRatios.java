/*
 * Two shared RatioIconModel constants, both built with the no-argument constructor when the class
 * loads.
 */
package app.canvas;

import app.model2.RatioIconModel;

public abstract class DefaultRatios {
    public static final RatioIconModel placeholderRatio;
    public static final RatioIconModel unsetRatio;

    static {
        int i = 0;
        placeholderRatio = new RatioIconModel();
        unsetRatio = new RatioIconModel();
    }
}
