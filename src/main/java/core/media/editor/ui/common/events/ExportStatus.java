package core.media.editor.ui.common.events;

/** Status of an export as SavingService writes it: 2 done, 3 failed. */
public class ExportStatus {
    public String contentId;
    public String error;
    public int status;
}
