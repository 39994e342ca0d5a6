package app.ui.dimens;

import screen.ScreenMetrics;

public abstract class Dimens {
   public static final float SPACE_0;
   public static final float SPACE_1;
   public static final float SPACE_2;
   public static final float SPACE_4;
   public static final float SPACE_6;
   public static final float SPACE_8;
   public static final float SPACE_10;
   public static final float SPACE_12;
   public static final float SPACE_16;
   public static final float SPACE_20;
   public static final float SPACE_24;
   public static final float SPACE_32;
   public static final float SPACE_40;

   /** The spacing steps under the names the processing screen (EditorContext.drawProgressIndicator) reads. */
   public static final model.SpacerLevel SPACER_LEV_2 = model.SpacerLevel.SPACER_LEV_2;
   public static final model.SpacerLevel SPACER_LEV_6 = model.SpacerLevel.SPACER_LEV_6;

   /** The picker thumbnail's icon inset (EditorContext.renderMediaThumbnail), a Dp's value as compiled code passes it. */
   public static final float iconPadding = 12.0f;

   /** The size step that fills its side (EditorContext.drawProgressIndicator's column). */
   public static final model.FontWeights SPACER_FILL_MAX = model.FontWeights.fillMax;

   /** The media picker's sizes in dp (EditorContext's picker rows): its icon insets, header and list paddings, item gaps. */
   public static final float crossPadding = 4.0f;
   public static final float trashPadding = 4.0f;
   public static final float headerStart = 16.0f;
   public static final float headerEnd = 16.0f;
   public static final float headerBottom = 8.0f;
   public static final float itemSpacing = 8.0f;
   public static final float horizontalPadding = 16.0f;
   public static final float topPadding = 8.0f;
   /** The sheet's bottom padding (ComposeLambda kind 3's column), as a SPACE_n step. */
   public static final float sheetBottomPadding = scaled(16);
   /** The background panel's clickable rows' vertical padding (BackgroundPanel's option row), as the top one. */
   public static final float verticalPadding = topPadding;
   /** The media tile's padding and the gaps either side of its dot separator (app.media2.MediaTileView), in dp. */
   public static final float tilePadding = 4.0f;
   public static final float dotSpacing = 4.0f;
   /** The media picker screen's (MediaPickerScreen) gaps, inner padding, divider and spacer heights, as SPACE_n steps. */
   public static final float spacing = scaled(8);
   public static final float innerPadding = scaled(12);
   public static final float dividerHeight = scaled(1);
   public static final float spacerHeight = scaled(8);
   /** The storage permission dialog's (app/permission/ui) button gap and corner, padding, title gap and icon gap, as SPACE_n steps. */
   public static final float DIALOG_SPACING = scaled(8);
   public static final float DIALOG_PADDING = scaled(16);
   public static final float TITLE_GAP = scaled(12);
   public static final float BUTTON_PADDING = scaled(8);

   /** The running theme's palette, read at each use (the chart detail's label colour, BackgroundPanel.renderDetail). */
   public static final ThemePalette palette = ThemePalette.INSTANCE;

   /** The media picker's permission screen and grant button (MediaPickerComponent) gaps and paddings, as SPACE_n steps. */
   public static final float spacingSmall = spacing, spacingMedium = innerPadding, spacingLarge = DIALOG_PADDING;
   public static final float spacingExtraLarge = scaled(24);
   public static final float buttonHorizontalPadding = DIALOG_PADDING, buttonVerticalPadding = BUTTON_PADDING;

   /** The picker list's (billing.MediaPickerView) spacing steps as Dp: SPACE_4, 8, 12, 16 and 24. */
   public static final androidx.compose.ui.unit.Dp spacingXs = (androidx.compose.ui.unit.Dp) DpBox.boxDp(scaled(4));
   public static final androidx.compose.ui.unit.Dp spacingSm = (androidx.compose.ui.unit.Dp) DpBox.boxDp(scaled(8));
   public static final androidx.compose.ui.unit.Dp spacingMd = (androidx.compose.ui.unit.Dp) DpBox.boxDp(scaled(12));
   public static final androidx.compose.ui.unit.Dp spacingLg = (androidx.compose.ui.unit.Dp) DpBox.boxDp(scaled(16));
   public static final androidx.compose.ui.unit.Dp spacingXl = (androidx.compose.ui.unit.Dp) DpBox.boxDp(scaled(24));
   /** The gap between the media picker header's title and its arrow (RecentFilesPicker), as SPACE_4. */
   public static final androidx.compose.ui.unit.Dp iconSpacing = spacingXs;
   /** The gap under the sort bar's header (BackgroundPanel.showSortBar), as SPACE_8. */
   public static final androidx.compose.ui.unit.Dp sectionGap = spacingSm;

   /** A design size scaled like the SPACE_n steps. */
   public static float scaled(float value) {
      return (float)Math.min(ScreenMetrics.width, ScreenMetrics.height) * value;
   }

   static {
      // Read once at class init; later changes to ScreenMetrics never update these fields.
      double width = ScreenMetrics.width;
      double height = ScreenMetrics.height;
      // SPACE_0 is 0 for any finite size.
      SPACE_0 = (float)Math.min(width, height) * 0;
      // Each SPACE_n is min(width, height) * n as float; with 360 x 640, SPACE_4 = 360 * 4 = 1440.
      SPACE_1 = (float)Math.min(width, height) * 1;
      SPACE_2 = (float)Math.min(width, height) * 2;
      SPACE_4 = (float)Math.min(width, height) * 4;
      SPACE_6 = (float)Math.min(width, height) * 6;
      SPACE_8 = (float)Math.min(width, height) * 8;
      SPACE_10 = (float)Math.min(width, height) * 10;
      SPACE_12 = (float)Math.min(width, height) * 12;
      SPACE_16 = (float)Math.min(width, height) * 16;
      SPACE_20 = (float)Math.min(width, height) * 20;
      SPACE_24 = (float)Math.min(width, height) * 24;
      SPACE_32 = (float)Math.min(width, height) * 32;
      SPACE_40 = (float)Math.min(width, height) * 40;
      Math.min(width, height);
      Math.min(width, height);
      Math.min(width, height);
      Math.min(width, height);
      Math.min(width, height);
      Math.min(width, height);
      Math.min(width, height);
      Math.min(width, height);
      Math.min(width, height);
      Math.min(width, height);
      Math.min(width, height);
      Math.min(width, height);
      Math.min(width, height);
      Math.min(width, height);
      Math.min(width, height);
      Math.min(width, height);
      Math.min(width, height);
      Math.min(width, height);
      Math.min(width, height);
      Math.min(width, height);
      Math.min(width, height);
      Math.min(width, height);
   }
}
