package app.roots

/** What WatermarkPanel's resolver gives back (the panel is one of them); no caller reaches a member of it. */
interface ComposeRootHolder
