/*
 * Defines the app's shared Compose text styles, each built once at class load by
 * TextStyleFactory.create from the default font, a size and line height in sp, a weight and a few
 * integer settings. The static block runs mostly downward through sizes from 30 sp to 7 sp, mostly
 * at weights 700 to 400. Many fields at the end are aliases that point at one of those instances
 * instead of building a new one. Java runs field initializers and the static block in textual
 * order, so the aliases below the block see its assignments and must stay below it.
 */
package app.canvas;

import androidx.compose.ui.text.TextStyle;

import text.TextStyleFactory;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.text.font.FontFamily;

import font.Fonts;

import units.ResponseUtils;

import theme.AppStyleKt;

public abstract class TextStyles {
    public static final TextStyle bodyLarge;
    public static final TextStyle body;
    public static final TextStyle bodyMedium;
    public static final TextStyle boldLarge;
    public static final TextStyle boldMedium;
    public static final TextStyle boldSmall;
    public static final TextStyle caption;
    public static final TextStyle display;
    public static final TextStyle footer;
    public static final TextStyle heading;
    public static final TextStyle headline;
    public static final TextStyle labelLarge;
    public static final TextStyle labelMedium;
    public static final TextStyle labelSmall;
    public static final TextStyle note;
    public static final TextStyle overline;
    public static final TextStyle regularLarge;
    public static final TextStyle regularSmall;
    public static final TextStyle subtitle;
    public static final TextStyle tagline;
    public static final TextStyle titleLarge;
    public static final TextStyle titleMedium;
    public static final TextStyle titleSmall;
    /**
     * 24 sp at weight 500 on a 32 sp line; it is built as a field initializer, before the static
     * block, and countdown reuses it.
     */
    public static final TextStyle hint = TextStyleFactory.create(0, ResponseUtils.sp(24), new FontWeight(500), Fonts.defaultFont, 0, 0, ResponseUtils.sp(32), 16646105);
    /**
     * 13 sp is a size outside the block's ladder; timer, timeStampStart and timeStampEnd share
     * this one instance, so changing it changes all four.
     */
    public static final TextStyle counter = TextStyleFactory.create(0, ResponseUtils.sp(13), new FontWeight(500), Fonts.defaultFont, 0, 0, ResponseUtils.sp(18), 16646105);

    /** The voice-over timer's digits (WatermarkPanel reads the counter style under this name). */
    public static final TextStyle timer = counter;
    /** counter under the names the editor's play time and duration read it by (EditorTimelineView). */
    public static final TextStyle timeStampStart = counter;
    public static final TextStyle timeStampEnd = counter;
    /**
     * 11 sp at weight 500 on an 18 sp line; its sixth argument is 3 where every other style passes
     * 0, and its last argument differs from the common 16646105.
     */
    public static final TextStyle badge = TextStyleFactory.create(0, ResponseUtils.sp(11), new FontWeight(500), Fonts.defaultFont, 0, 3, ResponseUtils.sp(18), 16613337);

    static {
        TextStyleFactory.create(0, ResponseUtils.sp(30), new FontWeight(700), Fonts.defaultFont, 0, 0, ResponseUtils.sp(38), 16646105);
        // Top rung: 30 sp on a 38 sp line; footer takes weight 600.
        footer = TextStyleFactory.create(0, ResponseUtils.sp(30), new FontWeight(600), Fonts.defaultFont, 0, 0, ResponseUtils.sp(38), 16646105);
        TextStyleFactory.create(0, ResponseUtils.sp(30), new FontWeight(500), Fonts.defaultFont, 0, 0, ResponseUtils.sp(38), 16646105);
        TextStyleFactory.create(0, ResponseUtils.sp(30), new FontWeight(400), Fonts.defaultFont, 0, 0, ResponseUtils.sp(38), 16646105);
        // 24 sp on a 32 sp line at weight 700, heavier than hint at the same size.
        note = TextStyleFactory.create(0, ResponseUtils.sp(24), new FontWeight(700), Fonts.defaultFont, 0, 0, ResponseUtils.sp(32), 16646105);
        TextStyleFactory.create(0, ResponseUtils.sp(24), new FontWeight(600), Fonts.defaultFont, 0, 0, ResponseUtils.sp(32), 16646105);
        TextStyleFactory.create(0, ResponseUtils.sp(24), new FontWeight(400), Fonts.defaultFont, 0, 0, ResponseUtils.sp(32), 16646105);
        // 20 sp on a 30 sp line at weight 600.
        tagline = TextStyleFactory.create(0, ResponseUtils.sp(20), new FontWeight(600), Fonts.defaultFont, 0, 0, ResponseUtils.sp(30), 16646105);
        TextStyleFactory.create(0, ResponseUtils.sp(20), new FontWeight(500), Fonts.defaultFont, 0, 0, ResponseUtils.sp(30), 16646105);
        TextStyleFactory.create(0, ResponseUtils.sp(20), new FontWeight(400), Fonts.defaultFont, 0, 0, ResponseUtils.sp(30), 16646105);
        // The same 20 sp as tagline, but at weight 700 and with a tighter 24 sp line height.
        overline = TextStyleFactory.create(0, ResponseUtils.sp(20), new FontWeight(700), Fonts.defaultFont, 0, 0, ResponseUtils.sp(24), 16646105);
        // 18 sp on a 28 sp line at weight 700.
        display = TextStyleFactory.create(0, ResponseUtils.sp(18), new FontWeight(700), Fonts.defaultFont, 0, 0, ResponseUtils.sp(28), 16646105);
        TextStyleFactory.create(0, ResponseUtils.sp(18), new FontWeight(600), Fonts.defaultFont, 0, 0, ResponseUtils.sp(28), 16646105);
        TextStyleFactory.create(0, ResponseUtils.sp(18), new FontWeight(500), Fonts.defaultFont, 0, 0, ResponseUtils.sp(28), 16646105);
        TextStyleFactory.create(0, ResponseUtils.sp(18), new FontWeight(400), Fonts.defaultFont, 0, 0, ResponseUtils.sp(28), 16646105);
        // The 16 sp tier on a 24 sp line: caption 700, headline 600, subtitle 500.
        caption = TextStyleFactory.create(0, ResponseUtils.sp(16), new FontWeight(700), Fonts.defaultFont, 0, 0, ResponseUtils.sp(24), 16646105);
        headline = TextStyleFactory.create(0, ResponseUtils.sp(16), new FontWeight(600), Fonts.defaultFont, 0, 0, ResponseUtils.sp(24), 16646105);
        subtitle = TextStyleFactory.create(0, ResponseUtils.sp(16), new FontWeight(500), Fonts.defaultFont, 0, 0, ResponseUtils.sp(24), 16646105);
        TextStyleFactory.create(0, ResponseUtils.sp(16), new FontWeight(400), Fonts.defaultFont, 0, 0, ResponseUtils.sp(24), 16646105);
        // The 14 sp tier on a 20 sp line: titleLarge 700, bodyLarge 600, bodyMedium 500; title and
        // titleStyle below resolve to bodyMedium.
        titleLarge = TextStyleFactory.create(0, ResponseUtils.sp(14), new FontWeight(700), Fonts.defaultFont, 0, 0, ResponseUtils.sp(20), 16646105);
        bodyLarge = TextStyleFactory.create(0, ResponseUtils.sp(14), new FontWeight(600), Fonts.defaultFont, 0, 0, ResponseUtils.sp(20), 16646105);
        bodyMedium = TextStyleFactory.create(0, ResponseUtils.sp(14), new FontWeight(500), Fonts.defaultFont, 0, 0, ResponseUtils.sp(20), 16646105);
        // The 14 sp weight-400 rung is built from locals and stored as boldMedium; body, regular,
        // bodyStyle, primary and emphasis all resolve to this same instance.
        long bodySize = ResponseUtils.sp(14);
        long bodyLineHeight = ResponseUtils.sp(20);
        FontWeight bodyWeight = new FontWeight(400);
        FontFamily font = Fonts.defaultFont;
        boldMedium = TextStyleFactory.create(0L, bodySize, bodyWeight, font, 0L, 0, bodyLineHeight, 16646105);
        // body, as the screens read it, is this 14 sp regular style.
        body = boldMedium;
        // The 12 sp tier on an 18 sp line: labelMedium 700, labelSmall 600, labelLarge 500; price
        // and value read labelMedium, while label and link read labelLarge.
        labelMedium = TextStyleFactory.create(0L, ResponseUtils.sp(12), new FontWeight(700), font, 0L, 0, ResponseUtils.sp(18), 16646105);
        labelSmall = TextStyleFactory.create(0L, ResponseUtils.sp(12), new FontWeight(600), font, 0L, 0, ResponseUtils.sp(18), 16646105);
        labelLarge = TextStyleFactory.create(0L, ResponseUtils.sp(12), new FontWeight(500), font, 0L, 0, ResponseUtils.sp(18), 16646105);
        // boldLarge is the 12 sp rung at weight 400, again built from locals.
        long labelSize = ResponseUtils.sp(12);
        long labelLineHeight = ResponseUtils.sp(18);
        FontWeight labelWeight = new FontWeight(400);
        FontFamily labelFont = Fonts.defaultFont;
        boldLarge = TextStyleFactory.create(0L, labelSize, labelWeight, labelFont, 0L, 0, labelLineHeight, 16646105);
        TextStyleFactory.create(0L, ResponseUtils.sp(10), new FontWeight(700), labelFont, ResponseUtils.em(0.06d), 0, ResponseUtils.sp(16), 16645977);
        // regularLarge passes the palette's accent colour (defaultLocale.accentColor) where every other style passes
        // 0, so defaultLocale must be set before TextStyles loads; its last value is one less than
        // its 10 sp siblings'.
        regularLarge = TextStyleFactory.create(AppStyleKt.getAccentColorValue(), ResponseUtils.sp(10), new FontWeight(600), labelFont, ResponseUtils.em(0.06d), 0, ResponseUtils.sp(16), 16645976);
        // The 10 sp styles are the only ones given a nonzero fifth argument, em(0.06), and they
        // use a 16 sp line; regularSmall is weight 500 and titleMedium is weight 400.
        regularSmall = TextStyleFactory.create(0L, ResponseUtils.sp(10), new FontWeight(500), labelFont, ResponseUtils.em(0.06d), 0, ResponseUtils.sp(16), 16645977);
        // headerStyle, button and sortHeader all point at this instance.
        titleMedium = TextStyleFactory.create(0L, ResponseUtils.sp(10), new FontWeight(400), labelFont, ResponseUtils.em(0.06d), 0, ResponseUtils.sp(16), 16645977);
        // heading is 9 sp on a 14 sp line at weight 400.
        long headingSize = ResponseUtils.sp(9);
        long headingLineHeight = ResponseUtils.sp(14);
        FontWeight headingWeight = new FontWeight(400);
        FontFamily headingFont = Fonts.defaultFont;
        heading = TextStyleFactory.create(0L, headingSize, headingWeight, headingFont, 0L, 0, headingLineHeight, 16646105);
        TextStyleFactory.create(0L, ResponseUtils.sp(8), new FontWeight(700), headingFont, 0L, 0, ResponseUtils.sp(12), 16646105);
        TextStyleFactory.create(0L, ResponseUtils.sp(8), new FontWeight(600), headingFont, 0L, 0, ResponseUtils.sp(12), 16646105);
        // The smallest size, 7 sp, still gets a 12 sp line, the same as the 8 sp styles;
        // sectionTitle aliases it.
        long titleSmallSize = ResponseUtils.sp(7);
        long titleSmallLineHeight = ResponseUtils.sp(12);
        FontWeight titleSmallWeight = new FontWeight(400);
        FontFamily titleSmallFont = Fonts.defaultFont;
        titleSmall = TextStyleFactory.create(0L, titleSmallSize, titleSmallWeight, titleSmallFont, 0L, 0, titleSmallLineHeight, 16646105);
        // boldSmall is 8 sp at weight 500; titleSmallFont is just Fonts.defaultFont read again, so
        // the font matches every other style.
        boldSmall = TextStyleFactory.create(0L, ResponseUtils.sp(8), new FontWeight(500), titleSmallFont, 0L, 0, ResponseUtils.sp(12), 16646105);
    }

    // The same styles under the names AnnotationLoader reads: a draft card's title, a panel label,
    // plain text; and under its panels' names (FontStyles, AppTypography).
    public static final TextStyle title = bodyMedium;
    /** The watermark position picker's section title (WatermarkPanel reads it as Typography.sectionTitle). */
    public static final TextStyle sectionTitle = titleSmall;
    /** WatermarkPanel's header labels and the recorder's countdown. */
    public static final TextStyle headerStyle = titleMedium;
    /**
     * countdown and hint are one object: the 24 sp weight-500 style.
     */
    public static final TextStyle countdown = hint;
    /**
     * label must stay above labelStyle, which reads it; swapping them would be an illegal forward
     * reference, which the compiler rejects.
     */
    public static final TextStyle label = labelLarge;
    public static final TextStyle regular = body;
    /**
     * A two-step alias, titleStyle to title to bodyMedium, so it is the 14 sp weight-500 style.
     */
    public static final TextStyle titleStyle = title;
    public static final TextStyle bodyStyle = body;
    public static final TextStyle captionStyle = caption;
    public static final TextStyle labelStyle = label;
    /** The time-label buttons' text (ComposeContentLambda 15, as app.fonts.TextDefaults). */
    public static final TextStyle primary = body;
    // The purchase screen's link, price and button texts.
    public static final TextStyle link = labelLarge;
    public static final TextStyle price = labelMedium;
    /**
     * button is the 10 sp weight-400 style that takes the em(0.06) argument.
     */
    public static final TextStyle button = titleMedium;
    // BackgroundPanel's: the update prompt's heading, the axis rows' values, the sort menu's header.
    public static final TextStyle emphasis = boldMedium;
    /**
     * value, and valueStyle after it, resolve to labelMedium: 12 sp at weight 700.
     */
    public static final TextStyle value = labelMedium;
    /** value under the name WatermarkPanel's level row reads it by. */
    public static final TextStyle valueStyle = value;
    public static final TextStyle sortHeader = titleMedium;
}
