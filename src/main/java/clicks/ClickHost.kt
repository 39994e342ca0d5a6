package clicks

/** The host WatermarkPanel's picker option holds for its clicks (no member of it is read there). */
interface ClickHost
