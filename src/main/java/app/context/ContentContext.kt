package app.context

/** What WatermarkPanel's createContent is given; no caller reaches a member of it. */
interface ContentContext
