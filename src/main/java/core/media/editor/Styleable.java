package core.media.editor;

/**
 * Attribute sets read through obtainStyledAttributes, each sorted by attribute id.
 */
public final class Styleable {
    /** TabItem: index 0 android:icon, 1 android:layout, 2 android:text. */
    public static final int[] EditorTabItem = {android.R.attr.icon, android.R.attr.layout, android.R.attr.text};

    private Styleable() {
    }
}
