package timing

/** The timeline's tick rate (app.denoise.ComposeLambda kind 9): ticks per tenth of a second, the player's milliseconds. */
class TimingConfig(val ticksPerDecisecond: Long = 100L)
