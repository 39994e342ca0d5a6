package slots

/** The presets a slot can pick (LambdaDispatcher kind 11 picks DEFAULT). */
enum class PresetLabels { DEFAULT }
