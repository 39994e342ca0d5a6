package model

/**
 * A size step of the attribute models (IconAttributeModel.iconSizeType; the text builders pass it
 * as the weight/size role too). ComposeComponents calls it IconSize; fillMax makes an icon fill its
 * box instead of taking a fixed size.
 */
enum class FontWeights {
    xxs,
    sm,
    md,
    lg,
    fillMax,
    /** The model's customWidth and customHeight. */
    custom,
    /** Between xxs and sm (the export dialog's chevron). */
    xs,
    /** Above lg (WatermarkPanel's voice-over record button). */
    xl,
    /** Above xl (the timeline panel's jump button). */
    xxl,
}
