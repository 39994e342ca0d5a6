package app.export3

// The export settings that ExportMetaDataModel holds. The first commit names only these entries
// (the defaults, and GIF as the output type ExportDialog labels "GIF"); the other choices and the
// values they map to come with the export dialog and ExportContinuation.

/** What an export makes. */
enum class OutputType { VIDEO, GIF }

/** The output's resolution. */
enum class Resolution { P720 }

/** The output's frame rate. */
enum class FrameRate { FR30 }

/** The output's bit rate. */
enum class CodeRate { RECOMMENDED }
