package model

/**
 * Which overlay menu OverlayPresenter gives (getButtonItems/getFeatureItems by ordinal): none
 * selected (add text or sticker), a text (its menu has text-to-speech and bold), a sticker.
 */
enum class ObjectLongMap {
    INTERMEDIATE,
    TEXT,
    STICKER,
}
