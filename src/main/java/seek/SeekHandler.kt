package seek

/** The seek bar's drag handler (LambdaDispatcher kind 14): holds the bar's state (a `player.SeekBarState`). */
class SeekHandler(@JvmField val state: Any?)
