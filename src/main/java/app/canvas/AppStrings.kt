package app.canvas

import com.draranor.video_editor.R

/**
 * The labels of WatermarkPanel's text presets and the watermark row, which no language's bundle
 * holds: English in every language, as their names say; and the icons the panels name
 * (BackgroundPanel, IconFactory), each as its drawable's id in text (ResIds'; the drawables are placeholders).
 */
object AppStrings {
    /** An effect draft's thumbnail until its list item gives one (EffectsDraftModel): none, as TransitionProcessModel's. */
    const val DEFAULT_THUMBNAIL_URL: String = ""
    val heading: String = "Heading"
    // The text style toolbar's slider captions (AxisLabelLambda; opacity also MultiLambda kind 3's row)
    @JvmField val yAxis: String = "Y axis"
    @JvmField val xAxis: String = "X axis"
    @JvmField val blur: String = "Blur"
    @JvmField val opacity: String = "Opacity"
    val regularSmall: String = "Regular small"
    val watermarkLabel: String = "Watermark"
    val menuIcon: String get() = ResIds.menuIcon
    val toggleIcon: String get() = ResIds.toggleOnIcon
    val statusIcon: String get() = ResIds.checkIcon
    val closeIcon: String get() = resources.Assets.closeIcon
    val actionIcon: String = R.drawable.ic_action.toString()
    val backIcon: String = R.drawable.ic_back.toString()
    /** backIcon, under the name the editor tool menu's back entry reads (StickerViewModel) */
    val backIconPath: String get() = backIcon
    val alertIcon: String = R.drawable.ic_alert.toString()
    /** The audio extraction error dialog's icon, at its top end and closing it when tapped (MultiLambda kind 6): the close icon. */
    val extractionError: String get() = closeIcon

    // A list entry's selection mark (icon.IconFactory.selectIcon)
    val SELECTED_ICON: String get() = ResIds.checkIcon
    val UNSELECTED_ICON: String = R.drawable.ic_unselected.toString()
    /** The colour picker's "no colour" button (ColorPicker.drawSwitchRow): the unselected mark. */
    val noneIcon: String get() = UNSELECTED_ICON

    // The crop sheet's ratio icons (PlayerSurface): the canvas ratios' files (IconRes); 4:3 takes
    // 16:9's and 5:8" the phone's, as AspectRatios does
    val iconFree: String get() = IconRes.freeRatioIcon
    val icon9x16: String get() = IconRes.ratio9x16Icon
    val icon16x9: String get() = IconRes.ratio16x9Icon
    val icon1x1: String get() = IconRes.ratio1x1Icon
    val icon4x3: String get() = IconRes.ratio16x9Icon
    val icon2x1: String get() = IconRes.ratio2x1Icon
    val icon5x8: String get() = IconRes.phoneScreenIcon
    val icon235x1: String get() = IconRes.ratio235x1Icon
    val icon3x4: String get() = IconRes.ratio3x4Icon
    val icon185x1: String get() = IconRes.ratio185x1Icon
    // and the free ratio's icon under the names MediaConstants' crop and canvas presets read it by
    val REVERSE: String get() = IconRes.freeRatioIcon
    val CARETAKER: String get() = IconRes.freeRatioIcon
    // The retry dialog's close card (ContentPanel.showCloseCard): its background (a plain dark-amber placeholder) and its trash icon.
    val closeCardBackgroundRes: String = R.drawable.bg_close_card.toString()
    val closeCardIcon: String = R.drawable.ic_delete.toString()
    // ContentPanel's title, subtitle and message boxes: each an asset drawn at its model's size.
    val titleAsset: String = R.drawable.ic_title.toString()
    val subtitleAsset: String = R.drawable.ic_footer_label.toString()
    val messageAsset: String = R.drawable.ic_info.toString()
    // The beat editor's icons (BeatEditorScreen)
    val arrowIcon: String = R.drawable.ic_forward.toString()
    val playIcon: String = R.drawable.ic_play.toString()
    val pauseIcon: String = R.drawable.ic_pause.toString()
    val addIcon: String = R.drawable.ic_add.toString()
    val deleteIcon: String = R.drawable.ic_delete.toString()
    val saveIcon: String get() = ResIds.checkIcon
    val removeIcon: String = R.drawable.ic_tool_delete.toString()
    fun toSize(asset: app.model2.IconAttributeModel): model.IconSize = asset.iconSizeType
}
