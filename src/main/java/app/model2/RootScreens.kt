package app.model2

import com.draranor.editor.data.models.Configuration

// The root stack's configurations under the names the older compiled root's callbacks (ActionHandler,
// ActionDispatcher) push them by, as its router (MediaActionHandler kind 1) pairs them with render
// functions: Export is renderEditorScreen's Output, Help the router's About (renderBackHandler's Splash).
typealias HomeScreen = Configuration.Home
typealias ExportScreen = Configuration.Output
typealias SettingsScreen = Configuration.Settings
typealias HelpScreen = Configuration.Splash
/** The media picker's configuration (its model), as ActionDispatcher kind 1 pushes the quick-cut picker. */
typealias MediaPickerDestination = com.draranor.editor.data.models.MediaScreen
/** The export results screen, as MainActivity opens it (EditorActionHandler kind 2). */
typealias ExportResult = Configuration.Output
/** The video player, the older router's VideoPlayerScreen (EditorActionHandler's last kind). */
typealias ResetEvent = Configuration.VideoPlayer
