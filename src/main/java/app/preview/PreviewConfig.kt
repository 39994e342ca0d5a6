package app.preview

/** The preview settings WatermarkPanel's renderPreview holds (no member is read). */
interface PreviewConfig
