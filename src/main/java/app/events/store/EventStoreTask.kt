/*
 * Bundles several callbacks into one class. The constructor's variant picks the branch that run,
 * apply and then take, and receiver and payload carry the objects that branch casts them to. run
 * either deletes events by id or records dropped counts per key. apply either purges events with
 * 16 or more attempts after running a given delete, or loads a batch for a destination and
 * attaches its metadata. onUserEarnedReward ignores the variant and forwards the reward to the ad
 * manager's callback.
 */
package app.events.store

import stickers.StickerPanelComposer
import app.ads.rewarded.RewardedAdManager
import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import eventstore.DatabaseFunction
import eventstore.EventDatabase
import eventstore.Metadata
import eventstore.PersistedEvent
import guard.GuardedAction
import metrics.DropReason
import priority.Priority
import java.util.Date

// The variant selects which of the bundled actions this instance performs.
class EventStoreTask(
    private val variant: Int,
    private val receiver: Any,
    private val payload: Any?,
) : GuardedAction<Any?>, OnUserEarnedRewardListener, DatabaseFunction<Any?, Any?>, Continuation<Any?, Any?> {

    /**
     * Variant 0 expects a StickerPanelComposer and an iterable of ids, while any other variant
     * expects the composer and a map from key to count.
     */
    override fun run(): Any? {
        when (variant) {
            0 -> {
                val composer = receiver as StickerPanelComposer
                val ids = payload as Iterable<*>
                val store = composer.eventStore as EventDatabase
                // An empty id collection issues no statement at all.
                if (ids.iterator().hasNext()) {
                    val deleteQuery = "DELETE FROM events WHERE _id in " + EventDatabase.toIdList(ids)
                    store.getDatabase().compileStatement(deleteQuery).execute()
                }
                return null
            }
            else -> {
                val composer = receiver as StickerPanelComposer
                val stickers = payload as HashMap<*, *>
                // Each entry records its Int value as the dropped count under its String key, so
                // an entry a=3 records 3 drops for a.
                for (sticker in stickers.entries) {
                    (composer.metricsCounter as EventDatabase).recordDropped((sticker.value as Int).toLong(), DropReason.INVALID_PAYLOD, sticker.key as String)
                }
                return null
            }
        }
    }

    /**
     * The input is the open database passed in by the caller; variant 3 purges, and any other
     * variant reads a batch.
     */
    override fun apply(input: Any?): Any? {
        when (variant) {
            3 -> {
                val batch = receiver as EventDatabase
                val deleteCommand = payload as String
                val database = input as SQLiteDatabase
                // The caller's delete runs first, so its rows are gone before the remaining
                // over-limit events are counted.
                database.compileStatement(deleteCommand).execute()
                val cursor = database.rawQuery(
                    "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name",
                    null
                )
                try {
                    while (cursor.moveToNext()) {
                        // Drops are recorded per transport before the rows are deleted below,
                        // because the counts can only be read while the rows still exist.
                        batch.recordDropped(cursor.getInt(0).toLong(), DropReason.MAX_RETRIES_REACHED, cursor.getString(1))
                    }
                } finally {
                    cursor.close()
                }
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute()
                return null
            }
            else -> {
                val h2 = receiver as EventDatabase
                val request = payload as transport.Destination
                val database = input as SQLiteDatabase
                val u = h2.config

                // Example: a batchSize of 10 with 6 events at the destination's own priority
                // leaves 4 slots for the other priorities.
                val primaryEvents = h2.loadEvents(database, request, u.batchSize)
                val remaining = u.batchSize - primaryEvents.size
                // Fill the rest of the batch with events of the other priorities.
                if (remaining > 0) {
                    val otherPriorities = Priority.values().filter { it != request.priority }
                    otherPriorities.forEach { priority ->
                        val size = u.batchSize - primaryEvents.size
                        if (size > 0) {
                            primaryEvents.addAll(h2.loadEvents(database, request.withPriority(priority), size))
                        }
                    }
                }

                val metadataMap = HashMap<Long, MutableSet<Metadata>>()
                // For events with ids 4 and 7 this builds the clause event_id IN (4,7).
                val idList = StringBuilder("event_id IN (")
                for (i in primaryEvents.indices) {
                    idList.append(primaryEvents[i].id)
                    if (i < primaryEvents.size - 1) idList.append(',')
                }
                idList.append(')')

                val cursor = database.query(
                    "event_metadata",
                    arrayOf("event_id", "name", "value"),
                    idList.toString(),
                    null, null, null, null
                )
                try {
                    while (cursor.moveToNext()) {
                        val eventId = cursor.getLong(0)
                        // An event may have several metadata rows, so they are collected into a
                        // set per event id.
                        metadataMap.getOrPut(eventId) { HashSet() }
                            .add(Metadata(cursor.getString(1), cursor.getString(2)))
                    }
                } finally {
                    cursor.close()
                }

                val iter = primaryEvents.listIterator()
                while (iter.hasNext()) {
                    val persisted = iter.next()
                    if (metadataMap.containsKey(persisted.id)) {
                        val eventBuilder = persisted.event.toBuilder()
                        for (meta in metadataMap[persisted.id]!!) {
                            eventBuilder.addMetadata(meta.name, meta.value)
                        }
                        // Replacing through the iterator keeps the batch order, and events with no
                        // metadata rows stay as loaded.
                        iter.set(PersistedEvent(persisted.id, persisted.destination, eventBuilder.build()))
                    }
                }
                return primaryEvents
            }
        }
    }

    /**
     * The reward item is not read, and with no callback set nothing happens.
     */
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        val manager = receiver as RewardedAdManager
        val activity = payload as Activity
        manager.callback?.onRewardEarned(activity)
    }

    /**
     * Variant 6 passes a Date, variant 7 a map and any other variant a second task, each together
     * with the receiver and the finished task.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (variant) {
            6 -> ConfigFetchHandler.c(receiver as ConfigFetchHandler, payload as Date, task)
            7 -> ConfigFetchHandler.d(receiver as ConfigFetchHandler, payload as HashMap<*, *>, task)
            else -> ConfigRealtimeHttpClient.a(receiver as ConfigRealtimeHttpClient, payload as Task<*>, task)
        }
    }
}
