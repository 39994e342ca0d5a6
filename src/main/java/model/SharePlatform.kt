package model

/**
 * Where the support (helpline) dialog sends the user: nothing chosen yet, WhatsApp, Messenger or email.
 * AnnotationLoader also calls it EditActions and HelplineType (drawHelpline draws one per entry).
 */
enum class SharePlatform {
    None,
    WhatsApp,
    Messenger,
    Email,
}
