/*
 * Builds two fixed two-entry ColorPalette lists at class load: the light one from the default
 * locale's gradient start and end, the dark one from two constant colours through
 * ColorUtils.colorOf.
 */
package app.canvas;

import java.util.List;

import collections.Lists;

import data.AppDefaults;

import graphics.ColorPalette;

import graphics.ColorUtils;

public abstract class Palettes {
    public static final List lightColors;
    public static final List darkColors;

    static {
        ColorPalette[] lightPalette = new ColorPalette[2];
        // The default locale must be available when Palettes first loads, since its gradient
        // colours are read only then.
        lightPalette[0] = new ColorPalette(AppDefaults.INSTANCE.getDefaultLocale().gradientStart);
        lightPalette[1] = new ColorPalette(AppDefaults.INSTANCE.getDefaultLocale().gradientEnd);
        lightColors = Lists.listOf(lightPalette);
        ColorPalette[] darkPalette = new ColorPalette[2];
        darkPalette[0] = new ColorPalette(ColorUtils.colorOf(4293651710L));
        darkPalette[1] = new ColorPalette(ColorUtils.colorOf(4287274239L));
        darkColors = Lists.listOf(darkPalette);
    }
}
