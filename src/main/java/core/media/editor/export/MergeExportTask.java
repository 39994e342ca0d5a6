/*
 * Builds the merge step's FFmpeg command when the step runs, from whatever inputPaths holds then;
 * ExportTask.start runs it on the shared single thread.
 */
package core.media.editor.export;

import app.modules.editor.model.SaveParams;

import java.io.File;
import java.util.ArrayList;

/** The last step of an export: copies the streams of the finished steps into the output file. */
public class MergeExportTask extends ExportTask {
    public ArrayList<String> inputPaths = new ArrayList<>();
    public SaveParams exportConfig;

    public MergeExportTask(Listener listener, String outputPath) {
        super(listener, outputPath);
    }

    @Override
    public String[] buildArguments() {
        // Creates the output's parent folders so FFmpeg can write the file.
        new File(outputPath).getAbsoluteFile().getParentFile().mkdirs();
        ArrayList<String> args = new ArrayList<>();
        args.add("-y");
        for (String input : inputPaths) {
            args.add("-i");
            args.add(input);
        }
        // Maps each input whole by its index: two inputs give "-map 0 -map 1".
        for (int i = 0; i < inputPaths.size(); i++) {
            args.add("-map");
            args.add(i + "");
        }
        args.add("-c");
        args.add("copy");
        args.add(outputPath);
        return args.toArray(new String[0]);
    }

    /**
     * The argument list always holds at least "-y", "-c copy" and the output, so this step always
     * has a result path to report.
     */
    @Override
    public String getOutputPath() {
        return outputPath;
    }
}
