package core.media.editor.processing;

/** SavingService's export manager; the service only creates it. */
public class ExportManager {
}
