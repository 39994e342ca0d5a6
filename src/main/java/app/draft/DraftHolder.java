package app.draft;

import com.draranor.draftmodule.DraftJniWrapper;

public abstract class DraftHolder {

    /**
     * Created once when the class loads and shared by every caller.
     */
    public static final DraftJniWrapper draftWrapper = new DraftJniWrapper();
}
