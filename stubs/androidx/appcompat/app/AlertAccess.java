// Reaches AppCompat's package-private AlertDialog, AlertController and AlertParams for the dialog.* adapters (TypedHolder kind 9, AlertDialog.Builder's create).
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Hands callers outside this package AlertDialog's controller and params; fields the package can
 * reach are read directly, while the AlertController fields that the helper reads go through
 * reflection.
 */
public final class AlertAccess {
    private AlertAccess() {}

    public static int resolveTheme(Context context, int themeResId) { return AlertDialog.resolveDialogTheme(context, themeResId); }

    /**
     * Looks the field up by name on AlertController and wraps any lookup or access failure, such
     * as a renamed field, in IllegalStateException.
     */
    private static Object field(Object owner, String name) {
        try {
            java.lang.reflect.Field f = AlertController.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** AlertController.AlertParams with its fields as properties. */
    public static final class Params {
        final AlertController.AlertParams p;
        public Params(Context context) { p = new AlertController.AlertParams(context); }
        public Context getContext() { return p.mContext; }
        public LayoutInflater getInflater() { return p.mInflater; }
        public View getCustomTitleView() { return p.mCustomTitleView; }
        public CharSequence getTitle() { return p.mTitle; }
        public Drawable getIcon() { return p.mIcon; }
        public ListAdapter getAdapter() { return p.mAdapter; }
        public boolean isSingleChoice() { return p.mIsSingleChoice; }
        public int getCheckedItem() { return p.mCheckedItem; }
        public DialogInterface.OnClickListener getOnClickListener() { return p.mOnClickListener; }
        public View getView() { return p.mView; }
        public void setView(View view) { p.mView = view; }
        public boolean getCancelable() { return p.mCancelable; }
        public void setCancelable(boolean cancelable) { p.mCancelable = cancelable; }
        /** R8's names of mView and mCancelable, as EditorContext and the permission dialog set them. */
        public View getJ() { return p.mView; }
        public void setJ(View view) { p.mView = view; }
        public boolean getF() { return p.mCancelable; }
        public void setF(boolean cancelable) { p.mCancelable = cancelable; }
        public DialogInterface.OnKeyListener getOnKeyListener() { return p.mOnKeyListener; }
    }

    /** An AlertDialog's AlertController with its fields as properties. */
    public static final class Controller {
        final AlertController c;
        public Controller(AlertDialog dialog) { c = dialog.mAlert; }
        public AppCompatDialog getDialog() { return c.mDialog; }
        public View getCustomTitleView() { return (View) field(c, "mCustomTitleView"); }
        public void setCustomTitleView(View view) { c.setCustomTitle(view); }
        public CharSequence getTitle() { return (CharSequence) field(c, "mTitle"); }
        public void setTitle(CharSequence title) { c.setTitle(title); }
        public TextView getTitleView() { return (TextView) field(c, "mTitleView"); }
        public Drawable getIcon() { return (Drawable) field(c, "mIcon"); }
        public void setIcon(Drawable icon) { c.setIcon(icon); }
        public ImageView getIconView() { return (ImageView) field(c, "mIconView"); }
        public int getListLayout() { return c.mListLayout; }
        public int getSingleChoiceItemLayout() { return c.mSingleChoiceItemLayout; }
        public int getListItemLayout() { return c.mListItemLayout; }
        public ListAdapter getAdapter() { return c.mAdapter; }
        public void setAdapter(ListAdapter adapter) { c.mAdapter = adapter; }
        public int getCheckedItem() { return c.mCheckedItem; }
        public void setCheckedItem(int item) { c.mCheckedItem = item; }
        public ListView getListView() { return c.mListView; }
        public void setListView(ListView list) { c.mListView = list; }
        public View getView() { return (View) field(c, "mView"); }
        /**
         * AppCompat's setView also clears mViewSpacingSpecified and the view layout id, so set the
         * spacing after the view, not before.
         */
        public void setView(View view) { c.setView(view); }
        public boolean getViewSpacingSpecified() { return (Boolean) field(c, "mViewSpacingSpecified"); }
        public void setViewSpacingSpecified(boolean specified) {
            try {
                java.lang.reflect.Field f = AlertController.class.getDeclaredField("mViewSpacingSpecified");
                f.setAccessible(true);
                f.setBoolean(c, specified);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
