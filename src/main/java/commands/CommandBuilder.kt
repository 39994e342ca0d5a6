package commands

/**
 * Builds the FFmpeg arguments that re-encode one video file.
 */
class CommandBuilder(val kind: Int) {
    var inputPath: String = ""
    var outputPath: String = ""
    var preset: String = "ultrafast"

    fun build(): Array<String> = arrayOf(
        "-y",
        "-i", inputPath,
        "-c:v", "libx264",
        "-preset", preset,
        "-c:a", "aac",
        "-pix_fmt", "yuv420p",
        outputPath
    )
}
