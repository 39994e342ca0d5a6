package app.modules.editor.screens.views.converter;

/** What the converter's presenter shows its result on. */
public interface ConverterViewContract {
    void showStatus(int textId);
}
