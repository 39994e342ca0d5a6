package core.media.editor.ui.common.backpress;

/** A screen that hands the back press to its parts in turn. */
public interface BackPressDispatcher {
}
