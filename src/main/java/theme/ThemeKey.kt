package theme

/** The theme whose cache CacheCleaner.clear empties. */
class ThemeKey
