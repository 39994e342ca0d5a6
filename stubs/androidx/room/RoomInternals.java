// Reaches Room 2.7's internal members that the app's billing manager calls from its inlined
// InvalidationTracker.createLiveData: the table-name check of the tracker's implementation and
// the lambda-tracking LiveData.
package androidx.room;

import androidx.lifecycle.LiveData;
import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

public final class RoomInternals {
    private RoomInternals() {}

    public static void validateTables(InvalidationTracker tracker, String[] tables) {
        try {
            java.lang.reflect.Field field = InvalidationTracker.class.getDeclaredField("implementation");
            field.setAccessible(true);
            ((TriggerBasedInvalidationTracker) field.get(tracker)).validateTableNames$room_runtime_release(tables);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static InvalidationLiveDataContainer newContainer(RoomDatabase db) {
        return new InvalidationLiveDataContainer(db);
    }

    public static <T> LiveData<T> trackingLiveData(RoomDatabase db, InvalidationLiveDataContainer container, String[] tables, Function1<? super SQLiteConnection, ? extends T> compute) {
        return new RoomLambdaTrackingLiveData<T>(db, container, false, tables, compute);
    }
}
