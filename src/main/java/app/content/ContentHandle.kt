package app.content

/** What WatermarkPanel's createContent gives back; no caller reaches a member of it. */
interface ContentHandle
