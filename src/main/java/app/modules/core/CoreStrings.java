package app.modules.core;

import com.draranor.video_editor.R;

/** Resource ids the old app's core reads. */
public class CoreStrings {
    public static final int ve_admob_native_id = R.string.ve_admob_native_id;
}
