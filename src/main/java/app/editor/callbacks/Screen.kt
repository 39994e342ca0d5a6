package app.editor.callbacks

/**
 * The screens of the compiled router (MediaActionHandler kind 1), each drawn by its RootComponent
 * render function; Screen and BaseScreen are one type.
 */
abstract class BaseScreen

typealias Screen = BaseScreen

object HomeScreen : BaseScreen()
object EditorScreen : BaseScreen()
object AboutScreen : BaseScreen()
object ExportScreen : BaseScreen()
object OutputScreen : BaseScreen()
object SettingsScreen : BaseScreen()
object VideoPlayerScreen : BaseScreen()
object LoadingScreen : BaseScreen()
object Purchase : BaseScreen()
