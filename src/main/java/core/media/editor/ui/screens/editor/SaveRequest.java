package core.media.editor.ui.screens.editor;

/** Posted on the event bus by the editor's menu: save the project. */
public class SaveRequest {
}
