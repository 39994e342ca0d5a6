/*
 * Bundles one palette's named Compose colours and exposes many screen-facing role names on top of
 * them. The stored values are the constructor colours, the fixed fillsQuaternary, and two packed
 * gradient Longs taken from the orange pair at construction. Every role property is a getter that
 * returns one of these, so a role always follows the palette it is read from. equals, hashCode and
 * toString are written by hand over the constructor colours plus fillsQuaternary. The companion's
 * current returns whichever palette theme.defaultLocale holds at the time of the call.
 */
package app.model2

import androidx.compose.ui.graphics.Color

/**
 * Every constructor colour is required and has no default, so each palette must supply all of
 * them. A colour added here must also be added to equals, hashCode and toString below, because
 * they list the fields by hand.
 */
class ColorName(
  val fadedOrange: Color,
  val redOrange: Color,
  val contentDefaultSecondary: Color,
  val contentDefaultPrimary: Color,
  val contentDefaultTertiary: Color,
  val surfaceButtonSecondaryDefault: Color,
  val surfaceDefaultBackground: Color,
  val contentButtonPrimaryDefault: Color,
  val contentButtonPrimaryOutline: Color,
  val contentButtonSecondaryDefault: Color,
  val surfaceDefaultPrimary: Color,
  val surfaceDefaultSecondary: Color,
  val surfaceButtonPrimaryDefault: Color,
  val surfaceButtonDangerDefault: Color,
  val surfaceDefaultTertiary: Color,
  val contentStaticBrand: Color,
  val contentStaticWhite: Color,
  val contentStaticDark: Color,
  val separatorPrimary: Color,
  val surfaceInfoDefault: Color,
  val contentDefaultDisabled: Color,
  val contentRatingFilled: Color,
  val contentRatingEmpty: Color,
  val surfaceOpacityHigh: Color,
  val surfaceOpacityLow: Color,
  val surfaceSuccessDefault: Color,
  val surfaceDangerDefault: Color,
  val contentDangerDefault: Color,
  val contentSuccessDefault: Color,
  val separatorSecondary: Color
) {

  /**
   * Holds the same value for every instance, whatever colours the palette was built with.
   * Compose's Color(Int) reads the Int as a packed ARGB value.
   */
  val fillsQuaternary: Color = Color(0x2E787880)
  /** The light gradient's stops (app.canvas.Palettes reads them packed, as Java fields): written plainly as the palette's faded and red orange. */
  /** The export dialog's scrim (app/export2/FaqVisibilityLambda), as the photo grid's (PanelColors.scrim). */
  val scrim: Color get() = surfaceOpacityHigh
  /**
   * Color.value is Compose's packed 64-bit form, not an ARGB Int. For an sRGB colour the ARGB sits
   * in the upper 32 bits, and toLong keeps the bits, so an opaque colour yields a negative Long.
   * Both fields are computed once at construction and, as JVM fields, are read from Java directly
   * without a getter.
   */
  @JvmField val gradientStart: Long = fadedOrange.value.toLong()
  @JvmField val gradientEnd: Long = redOrange.value.toLong()

  /**
   * Compares the constructor colours one by one, plus fillsQuaternary. The gradient Longs and all
   * role getters are left out because each is derived from those colours, so two palettes that
   * match here also match on every role.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ColorName) return false

    if (fadedOrange != other.fadedOrange) return false
    if (redOrange != other.redOrange) return false
    if (contentDefaultSecondary != other.contentDefaultSecondary) return false
    if (contentDefaultPrimary != other.contentDefaultPrimary) return false
    if (contentDefaultTertiary != other.contentDefaultTertiary) return false
    if (surfaceButtonSecondaryDefault != other.surfaceButtonSecondaryDefault) return false
    if (surfaceDefaultBackground != other.surfaceDefaultBackground) return false
    if (contentButtonPrimaryDefault != other.contentButtonPrimaryDefault) return false
    if (contentButtonPrimaryOutline != other.contentButtonPrimaryOutline) return false
    if (contentButtonSecondaryDefault != other.contentButtonSecondaryDefault) return false
    if (surfaceDefaultPrimary != other.surfaceDefaultPrimary) return false
    if (surfaceDefaultSecondary != other.surfaceDefaultSecondary) return false
    if (surfaceButtonPrimaryDefault != other.surfaceButtonPrimaryDefault) return false
    if (surfaceButtonDangerDefault != other.surfaceButtonDangerDefault) return false
    if (surfaceDefaultTertiary != other.surfaceDefaultTertiary) return false
    if (contentStaticBrand != other.contentStaticBrand) return false
    if (contentStaticWhite != other.contentStaticWhite) return false
    if (contentStaticDark != other.contentStaticDark) return false
    if (separatorPrimary != other.separatorPrimary) return false
    if (surfaceInfoDefault != other.surfaceInfoDefault) return false
    if (contentDefaultDisabled != other.contentDefaultDisabled) return false
    if (contentRatingFilled != other.contentRatingFilled) return false
    if (contentRatingEmpty != other.contentRatingEmpty) return false
    if (surfaceOpacityHigh != other.surfaceOpacityHigh) return false
    if (surfaceOpacityLow != other.surfaceOpacityLow) return false
    if (surfaceSuccessDefault != other.surfaceSuccessDefault) return false
    if (surfaceDangerDefault != other.surfaceDangerDefault) return false
    if (contentDangerDefault != other.contentDangerDefault) return false
    if (contentSuccessDefault != other.contentSuccessDefault) return false
    if (separatorSecondary != other.separatorSecondary) return false
    if (fillsQuaternary != other.fillsQuaternary) return false

    return true
  }

  /**
   * Mixes the same fields as equals, in the same order, with the usual multiply-by-31 step, so
   * equal palettes give equal hashes. A field hashed here but not compared in equals would break
   * that rule.
   */
  override fun hashCode(): Int {
    var result = fadedOrange.hashCode()
    result = 31 * result + redOrange.hashCode()
    result = 31 * result + contentDefaultSecondary.hashCode()
    result = 31 * result + contentDefaultPrimary.hashCode()
    result = 31 * result + contentDefaultTertiary.hashCode()
    result = 31 * result + surfaceButtonSecondaryDefault.hashCode()
    result = 31 * result + surfaceDefaultBackground.hashCode()
    result = 31 * result + contentButtonPrimaryDefault.hashCode()
    result = 31 * result + contentButtonPrimaryOutline.hashCode()
    result = 31 * result + contentButtonSecondaryDefault.hashCode()
    result = 31 * result + surfaceDefaultPrimary.hashCode()
    result = 31 * result + surfaceDefaultSecondary.hashCode()
    result = 31 * result + surfaceButtonPrimaryDefault.hashCode()
    result = 31 * result + surfaceButtonDangerDefault.hashCode()
    result = 31 * result + surfaceDefaultTertiary.hashCode()
    result = 31 * result + contentStaticBrand.hashCode()
    result = 31 * result + contentStaticWhite.hashCode()
    result = 31 * result + contentStaticDark.hashCode()
    result = 31 * result + separatorPrimary.hashCode()
    result = 31 * result + surfaceInfoDefault.hashCode()
    result = 31 * result + contentDefaultDisabled.hashCode()
    result = 31 * result + contentRatingFilled.hashCode()
    result = 31 * result + contentRatingEmpty.hashCode()
    result = 31 * result + surfaceOpacityHigh.hashCode()
    result = 31 * result + surfaceOpacityLow.hashCode()
    result = 31 * result + surfaceSuccessDefault.hashCode()
    result = 31 * result + surfaceDangerDefault.hashCode()
    result = 31 * result + contentDangerDefault.hashCode()
    result = 31 * result + contentSuccessDefault.hashCode()
    result = 31 * result + separatorSecondary.hashCode()
    result = 31 * result + fillsQuaternary.hashCode()

    return result
  }

  /**
   * Prints each constructor colour by name, then fillsQuaternary, in the field order used by
   * equals; the role getters are not printed.
   */
  override fun toString(): String {
    return "ColorName(" +
      "fadedOrange=${fadedOrange}, " +
      "redOrange=${redOrange}, " +
      "contentDefaultSecondary=${contentDefaultSecondary}, " +
      "contentDefaultPrimary=${contentDefaultPrimary}, " +
      "contentDefaultTertiary=${contentDefaultTertiary}, " +
      "surfaceButtonSecondaryDefault=${surfaceButtonSecondaryDefault}, " +
      "surfaceDefaultBackground=${surfaceDefaultBackground}, " +
      "contentButtonPrimaryDefault=${contentButtonPrimaryDefault}, " +
      "contentButtonPrimaryOutline=${contentButtonPrimaryOutline}, " +
      "contentButtonSecondaryDefault=${contentButtonSecondaryDefault}, " +
      "surfaceDefaultPrimary=${surfaceDefaultPrimary}, " +
      "surfaceDefaultSecondary=${surfaceDefaultSecondary}, " +
      "surfaceButtonPrimaryDefault=${surfaceButtonPrimaryDefault}, " +
      "surfaceButtonDangerDefault=${surfaceButtonDangerDefault}, " +
      "surfaceDefaultTertiary=${surfaceDefaultTertiary}, " +
      "contentStaticBrand=${contentStaticBrand}, " +
      "contentStaticWhite=${contentStaticWhite}, " +
      "contentStaticDark=${contentStaticDark}, " +
      "separatorPrimary=${separatorPrimary}, " +
      "surfaceInfoDefault=${surfaceInfoDefault}, " +
      "contentDefaultDisabled=${contentDefaultDisabled}, " +
      "contentRatingFilled=${contentRatingFilled}, " +
      "contentRatingEmpty=${contentRatingEmpty}, " +
      "surfaceOpacityHigh=${surfaceOpacityHigh}, " +
      "surfaceOpacityLow=${surfaceOpacityLow}, " +
      "surfaceSuccessDefault=${surfaceSuccessDefault}, " +
      "surfaceDangerDefault=${surfaceDangerDefault}, " +
      "contentDangerDefault=${contentDangerDefault}, " +
      "contentSuccessDefault=${contentSuccessDefault}, " +
      "separatorSecondary=${separatorSecondary}, " +
      "fillsQuaternary=${fillsQuaternary})"
  }

  // The role names the screens read (theme.AppTheme.colors, defaultLocale): each one is a colour
  // of this palette, so they follow the palette that is in force and need no place in equals,
  // hashCode or toString.
  val textPrimary: Color get() = contentDefaultPrimary
  /**
   * text, textColor, primaryText and onSurface, like textPrimary, all return
   * contentDefaultPrimary, so changing that one constructor colour moves them together. To give
   * one role its own colour, point only its getter at another field.
   */
  val text: Color get() = contentDefaultPrimary
  val textColor: Color get() = contentDefaultPrimary
  val primaryText: Color get() = contentDefaultPrimary
  val onSurface: Color get() = contentDefaultPrimary
  /** The media tile's texts and dot (app.media2.MediaTileView). */
  val tileContent: Color get() = contentDefaultPrimary
  val onBackground: Color get() = contentDefaultPrimary
  /**
   * The secondary-text roles share contentDefaultSecondary, as do label, secondary, bodyText and
   * the other secondary names below.
   */
  val textSecondary: Color get() = contentDefaultSecondary
  val secondaryText: Color get() = contentDefaultSecondary
  val onSurfaceVariant: Color get() = contentDefaultSecondary
  /**
   * link, accent, indicator and the selection and slider highlights all resolve to
   * contentStaticBrand.
   */
  val link: Color get() = contentStaticBrand
  val label: Color get() = contentDefaultSecondary
  /** The time-label buttons' text colour (ComposeContentLambda 15). */
  val labelStyle: Color get() = contentDefaultPrimary
  val hint: Color get() = contentDefaultTertiary
  /** The storage permission dialog's hint (app/permission/ui). */
  val hintText: Color get() = contentDefaultTertiary
  /**
   * The disabled roles, including inactive and iconDisabled further down, all return
   * contentDefaultDisabled.
   */
  val disabled: Color get() = contentDefaultDisabled
  val textDisabled: Color get() = contentDefaultDisabled
  val chipBackground: Color get() = surfaceDefaultSecondary
  /** The grey among the audio draft colours; a draft in it titles in textColorAlt (WatermarkPanel). */
  val grey: Color get() = contentDefaultTertiary
  /**
   * Reads contentStaticDark, not contentDefaultPrimary, so this text colour does not follow the
   * primary text colour; shadow below reads the same field.
   */
  val textColorAlt: Color get() = contentStaticDark
  /** trackColor under the name WatermarkPanel's level slider reads it by. */
  val track: Color get() = trackColor
  val inactive: Color get() = contentDefaultDisabled
  val accent: Color get() = contentStaticBrand
  /** The ratio frames' shadow (ContentLambdaDispatcher's ratio row). */
  val shadow: Color get() = contentStaticDark
  val indicator: Color get() = contentStaticBrand
  /** The loading overlay's progress ring (StickerComposables kind 17). */
  val indicatorColor: Color get() = contentStaticBrand
  val accentColor: Color get() = contentStaticBrand
  /**
   * primary and onPrimary pair the primary button's surface with its content colour.
   * confirmText/confirmBackground and retryTextColor/retryBackground below repeat the same pair.
   */
  val primary: Color get() = surfaceButtonPrimaryDefault
  val onPrimary: Color get() = contentButtonPrimaryDefault
  /**
   * Reads contentStaticWhite rather than a default content colour, so it does not follow
   * contentDefaultPrimary.
   */
  val onAccent: Color get() = contentStaticWhite
  /**
   * background, screenBackground and playerBackground read surfaceDefaultBackground, while surface
   * and the card, dialog, sheet and panel backgrounds read surfaceDefaultPrimary.
   */
  val background: Color get() = surfaceDefaultBackground
  val surface: Color get() = surfaceDefaultPrimary
  val cardBackground: Color get() = surfaceDefaultPrimary
  /** The picker list's feature rows and media rows (billing.MediaPickerView). */
  val actionBackground: Color get() = surfaceDefaultSecondary
  val tileBackground: Color get() = surfaceDefaultPrimary
  val dialogBackground: Color get() = surfaceDefaultPrimary
  /**
   * The menu, toggle, field, input, row and item backgrounds read surfaceDefaultSecondary.
   */
  val menuBackground: Color get() = surfaceDefaultSecondary
  val toggleBackground: Color get() = surfaceDefaultSecondary
  val fieldBackground: Color get() = surfaceDefaultSecondary
  val inputBackground: Color get() = surfaceDefaultSecondary
  /** The media picker's all-files banner (MediaPickerScreen). */
  val surfaceVariant: Color get() = surfaceDefaultSecondary
  /** divider under the name the timeline panel (ColorPickerPanel) draws its clip dividers in. */
  val dividerColor: Color get() = separatorPrimary
  /** The timeline panel's transition marker between clips (ColorPickerPanel.transitions): its fill and outline. */
  val transitionFill: Color get() = surfaceDefaultSecondary
  val transitionStroke: Color get() = contentStaticBrand
  /**
   * Reads the secondary button surface, not surfaceButtonPrimaryDefault; primary buttons go
   * through primary or confirmBackground instead.
   */
  val buttonBackground: Color get() = surfaceButtonSecondaryDefault
  /**
   * divider, dividerColor, trackColor and the inactive slider tracks share separatorPrimary;
   * outline alone reads separatorSecondary.
   */
  val divider: Color get() = separatorPrimary
  val trackColor: Color get() = separatorPrimary
  val sliderActive: Color get() = contentStaticBrand
  val sliderInactive: Color get() = separatorPrimary
  val cardColor: Color get() = surfaceDefaultPrimary
  val surfaceColor: Color get() = surfaceDefaultPrimary
  val secondaryColor: Color get() = contentDefaultSecondary
  val outline: Color get() = separatorSecondary
  val icon: Color get() = contentDefaultPrimary
  val iconTint: Color get() = contentDefaultPrimary
  /** The media picker header's title and its arrow (RecentFilesPicker). */
  val titleTint: Color get() = textPrimary
  val iconColor: Color get() = contentDefaultPrimary
  val foreground: Color get() = contentDefaultPrimary
  val cross: Color get() = contentDefaultPrimary
  /**
   * trash, deleteTint, errorIcon and error read contentDangerDefault; errorBackground reads the
   * matching surfaceDangerDefault.
   */
  val trash: Color get() = contentDangerDefault
  val secondary: Color get() = contentDefaultSecondary
  val sheetBackground: Color get() = surfaceDefaultPrimary
  val sheetContent: Color get() = contentDefaultPrimary
  val content: Color get() = contentDefaultPrimary
  val selectedText: Color get() = contentStaticBrand
  val unselectedText: Color get() = contentDefaultSecondary
  val itemBackground: Color get() = surfaceDefaultSecondary
  val rowBackground: Color get() = surfaceDefaultSecondary
  val highlight: Color get() = contentStaticBrand
  // BackgroundPanel's
  val titleText: Color get() = contentDefaultPrimary
  val bodyText: Color get() = contentDefaultSecondary
  val shareTint: Color get() = contentDefaultPrimary
  /**
   * buttonText and buttonBorder come from the secondary button content and the primary outline, so
   * a bordered secondary button mixes both groups; cancelBorder below does the same.
   */
  val buttonText: Color get() = contentButtonSecondaryDefault
  val buttonBorder: Color get() = contentButtonPrimaryOutline
  val confirmText: Color get() = contentButtonPrimaryDefault
  val confirmBackground: Color get() = surfaceButtonPrimaryDefault
  val screenBackground: Color get() = surfaceDefaultBackground
  val panelBackground: Color get() = surfaceDefaultPrimary
  val toolbarBackground: Color get() = surfaceDefaultSecondary
  val active: Color get() = contentStaticBrand
  val selected: Color get() = contentStaticBrand
  val unselected: Color get() = contentDefaultTertiary
  val iconDisabled: Color get() = contentDefaultDisabled
  val deleteTint: Color get() = contentDangerDefault
  /**
   * Each status role pairs content with surface: success and successIcon read
   * contentSuccessDefault, and successBackground reads surfaceSuccessDefault.
   */
  val successIcon: Color get() = contentSuccessDefault
  val errorIcon: Color get() = contentDangerDefault
  val successBackground: Color get() = surfaceSuccessDefault
  val errorBackground: Color get() = surfaceDangerDefault
  val success: Color get() = contentSuccessDefault
  val error: Color get() = contentDangerDefault
  // The media picker's permission screen and retry dialog (MediaPickerComponent)
  val headerBackground: Color get() = surfaceDefaultPrimary
  val primaryTextColor: Color get() = contentDefaultPrimary
  val secondaryTextColor: Color get() = contentDefaultSecondary
  val buttonTextColor: Color get() = contentButtonSecondaryDefault
  /**
   * Cancel uses the secondary button colours and retry the primary ones, so the two dialog buttons
   * differ only through these fields.
   */
  val cancelTextColor: Color get() = contentButtonSecondaryDefault
  val cancelBackground: Color get() = surfaceButtonSecondaryDefault
  val cancelBorder: Color get() = contentButtonPrimaryOutline
  val retryTextColor: Color get() = contentButtonPrimaryDefault
  val retryBackground: Color get() = surfaceButtonPrimaryDefault
  // The editor's player area and seek slider (EditorTimelineView)
  val playerBackground: Color get() = surfaceDefaultBackground
  val sliderThumb: Color get() = contentStaticBrand
  val sliderActiveTrack: Color get() = contentStaticBrand
  val sliderInactiveTrack: Color get() = separatorPrimary
  // The audio extraction error dialog's icon, title and message (MultiLambda kind 6)
  val primaryContent: Color get() = contentDefaultPrimary
  val secondaryContent: Color get() = contentDefaultSecondary

  /**
   * Reads theme.defaultLocale on every access and caches nothing, so a caller that keeps the
   * returned palette will not see a later change there.
   */
  companion object {
    /** The palette in force (theme.defaultLocale), as WatermarkPanel's share card reads it. */
    val current: ColorName
      get() = theme.defaultLocale
  }
}
