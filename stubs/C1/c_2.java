// Stands in for androidx.core.content.ContextCompat (R8 name C1.c_2), its checkSelfPermission.
package C1;

import android.content.Context;
import androidx.core.content.ContextCompat;

public final class c_2 {
    private c_2() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
