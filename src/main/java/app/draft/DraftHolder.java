package app.draft;

import com.draranor.draftmodule.DraftJniWrapper;

public abstract class DraftHolder {

    /**
     * Created once when the class loads and shared by every caller.
     */
    public static final DraftJniWrapper draftWrapper = new DraftJniWrapper();

    /** The same store under the name the editor uses. */
    public static final DraftJniWrapper jniWrapper = draftWrapper;

    /** Keeps the edited project as the autosave that a restart recovers. */
    public static void saveTempData(String projectId, String projectTitle, String jsonDraftData, String jsonEditorData) {
        draftWrapper.saveTempData(projectId, projectTitle, jsonDraftData, jsonEditorData);
    }

    /** draftWrapper under the names the draft list's handlers read it by (DraftRepository.instance, DraftHolder.wrapper). */
    public static final DraftJniWrapper instance = draftWrapper;

    public static final DraftJniWrapper wrapper = draftWrapper;
}
