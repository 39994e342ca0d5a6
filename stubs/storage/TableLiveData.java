// Stands in for Room's RoomLambdaTrackingLiveData (the LiveData of a query that InvalidationTracker
// re-runs when its tables change) under the name the app's billing manager uses: the real one is
// final, so this LiveData hands on its values.
package storage;

import androidx.lifecycle.MediatorLiveData;
import androidx.room.InvalidationLiveDataContainer;
import androidx.room.RoomDatabase;
import androidx.room.RoomInternals;
import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

public class TableLiveData extends MediatorLiveData<Object> {
    public TableLiveData(RoomDatabase db, TaggedPair container, String[] tables, Function1<? super SQLiteConnection, ?> compute) {
        addSource(RoomInternals.trackingLiveData(db, (InvalidationLiveDataContainer) container.getSecond(), tables, compute), this::setValue);
    }
}
