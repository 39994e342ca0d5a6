package resources

import theme.AppTheme

/** The music panel's action button label (AnnotationLoader.ActionButton). */
object Labels {
    val actionText: String
        get() = AppTheme.strings.confirmLabel
}
