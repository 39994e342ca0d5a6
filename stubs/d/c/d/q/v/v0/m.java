// Stands in for com.google.firebase.database.core.utilities.Utilities under the old app's shrunk
// name d.c.d.q.v.v0.m: e(url) = parseUrl, i(listener) = wrapOnComplete.
package d.c.d.q.v.v0;

import android.net.Uri;

import d.c.d.q.v.i_2;

public final class m {
    private m() {
    }

    public static g_2 e(String url) {
        Uri uri = Uri.parse(url);
        if (uri.getHost() == null) throw new d.c.d.q.d_2("Invalid Firebase Database url specified: " + url);
        return new g_2(uri.getHost(), new i_2(uri.getPath() == null ? "" : uri.getPath()));
    }

    public static f_2 i(Object listener) {
        return new f_2();
    }
}
