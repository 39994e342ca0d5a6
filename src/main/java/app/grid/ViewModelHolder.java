/*
 * Keeps a fixed reference to the MediaPickerScreen given at construction.
 */
package app.grid;

public final class ViewModelHolder {
    public final MediaPickerScreen owner;

    public ViewModelHolder(MediaPickerScreen mediaPickerScreen) {
        this.owner = mediaPickerScreen;
    }
}
