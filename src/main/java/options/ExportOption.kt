package options

/** An export option; id -1 is none (MultiCaseLambda kind 11). */
class ExportOption(val id: Int)
