package core.media.editor.model;

import app.modules.editor.model.SaveParams;

/** What the editor exports: the save parameters the merge step writes with. */
public class Project {
    public SaveParams exportConfig;
}
