// Stands in for androidx.room.Room under the old app's shrunk name b.a.b.a.a: p = databaseBuilder.
package b.a.b.a;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public final class a {
    private a() {
    }

    public static <T extends RoomDatabase> c.t.h_2.a<T> p(Context context, Class<T> type, String name) {
        return new c.t.h_2.a<>(Room.databaseBuilder(context, type, name));
    }
}
