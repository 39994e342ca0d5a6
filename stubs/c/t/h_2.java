// Stands in for androidx.room.RoomDatabase under the old app's shrunk name c.t.h_2, for its
// Builder a: j = requireMigration and k = allowDestructiveMigrationOnDowngrade (the two fields
// fallbackToDestructiveMigration sets), b() = build.
package c.t;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public final class h_2 {
    private h_2() {
    }

    public static final class a<T extends RoomDatabase> {
        public final RoomDatabase.Builder<T> builder;
        public boolean j = true;
        public boolean k;

        public a(RoomDatabase.Builder<T> builder) {
            this.builder = builder;
        }

        public T b() {
            if (!j && k) builder.fallbackToDestructiveMigration();
            return builder.build();
        }
    }
}
