package app.types

/** The features an exported project uses, as the export reports them ([tag] + "_by"). */
enum class ExportFeature(val tag: String) {
    RATIO("ratio"),
    CROP("crop"),
    BgCOLOR("bg_color"),
    BgPATTERN("bg_pattern"),
    BgIMAGE("bg_image"),
    BgBLUR("bg_blur"),
    AUDIO("audio"),
    TEXT("text"),
    STICKER("sticker"),
    FILTER("filter"),
    ADJUST("adjust"),
    VOLUME("volume"),
    TRANSITION("transition"),
}
