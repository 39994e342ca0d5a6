package app.modules.editor.model;

/**
 * What the converter saves, handed over as JSON ("save_param"): the source, the trimmed range in
 * milliseconds, its audio track (-1: none) and the output file.
 */
public class SaveParams {
    public String inputPath;
    public String outputPath;
    public long startTime;
    public long endTime;
    public int audioTrack = -1;

    @Override
    public String toString() {
        return "SaveParams{" + inputPath + " [" + startTime + ", " + endTime + "] audio " + audioTrack + " -> " + outputPath + "}";
    }
}
