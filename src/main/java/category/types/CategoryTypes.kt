package category.types

// Declared nowhere else: CategoryNames lists their titles; no file names an entry, so they have none.

enum class Preset(val title: String)

enum class Filter(val title: String)

enum class Tag(val title: String)
