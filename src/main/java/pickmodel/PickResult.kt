package pickmodel

/**
 * What the media picker panel answers an add or a select with: taken, refused for going over the
 * allowed count (a paid feature), or refused for a file format it does not allow.
 */
enum class PickResult {
    SUCCESS,
    PREMIUM_FEATURE,
    UNSUPPORTED_FILE,
}
