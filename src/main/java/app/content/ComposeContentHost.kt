package app.content

import app.context.ContentContext

/** A role of the merged WatermarkPanel named in its supertypes: the createContent it overrides. */
interface ComposeContentHost {
    fun createContent(context: ContentContext): ContentHandle
}
