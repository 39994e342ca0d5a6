package categories

/**
 * A category row handed to BlurViewModel's second constructor, which only keeps it; its callers
 * read no member of it.
 */
class CategoryData
