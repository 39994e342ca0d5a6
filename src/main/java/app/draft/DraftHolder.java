package app.draft;

import com.draranor.draftmodule.DraftJniWrapper;

public abstract class DraftHolder {

    /**
     * Created once when the class loads and shared by every caller.
     */
    public static final DraftJniWrapper draftWrapper = new DraftJniWrapper();

    /** draftWrapper under the names the draft list's handlers read it by (DraftRepository.instance, DraftHolder.wrapper). */
    public static final DraftJniWrapper instance = draftWrapper;

    public static final DraftJniWrapper wrapper = draftWrapper;
}
