package commands

/**
 * Builds the FFmpeg arguments that reverse one video file (picture and sound) into another: kind
 * 19, the command that MainActivity.mergeChunks runs on each chunk before it joins them in
 * reverse order.
 */
class CommandBuilder(val kind: Int) {
    var inputPath: String = ""
    var outputPath: String = ""
    var preset: String = "ultrafast"

    fun build(): Array<String> = arrayOf(
        "-y",
        "-i", inputPath,
        "-vf", "reverse",
        "-af", "areverse",
        "-c:v", "libx264",
        "-preset", preset,
        "-c:a", "aac",
        "-pix_fmt", "yuv420p",
        outputPath
    )
}
