package app.editor.browser

/** The selected folder that WatermarkPanel's showFolders keeps for its list (no member is read). */
interface FolderSelection
