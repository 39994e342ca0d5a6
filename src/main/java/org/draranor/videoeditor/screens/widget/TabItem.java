/*
 * A view that only reads text, an icon drawable and an icon resource id from its EditorTabItem XML
 * attributes and exposes them as final fields.
 */
package org.draranor.videoeditor.screens.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import core.media.editor.Styleable;

public class TabItem extends View {

    public final CharSequence text;
    public final Drawable icon;
    public final int iconResId;

    public TabItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Get the text and icon (if set) from the view attributes
        TypedArray a = context.obtainStyledAttributes(
                attrs, Styleable.EditorTabItem, 0, 0);
        text = a.getText(2);
        icon = a.getDrawable(0);
        // Falls back to 0 when index 1 holds no resource id.
        iconResId = a.getResourceId(1, 0);
        a.recycle();
    }
}
