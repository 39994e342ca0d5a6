/*
 * Runs one of four suspend jobs chosen by kind, with state cast to the type each job needs: kind 0
 * runs a TaskCoroutine for the editor on Dispatchers.Main, kind 1 removes migrated keys from
 * SharedPreferences, kind 2 calls a SuspendAction, and any other kind waits for a Job. Every kind
 * first rethrows a failed resume value.
 */
package app.editor3

import android.content.Context
import android.content.SharedPreferences
import app.coroutines.SuspendBlock
import app.migration.MigrationState
import app.migration.SharedPreferencesFiles
import app.results.ResultChecks
import app.store.SuspendAction
import app.tasks.TaskCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class EditorSuspendLambda(
    val state: Any,
    completion: Continuation<*>,
    val kind: Int
) : SuspendBlock(1, completion), Function1<Continuation<*>, Any?> {

    private var resumeLabel = 0

    /**
     * Each start makes a fresh copy, so resumeLabel begins at 0 for every run.
     */
    override fun create(completion: Continuation<*>): EditorSuspendLambda {
        return EditorSuspendLambda(this.state, completion, this.kind)
    }

    override fun invoke(o: Continuation<*>): Any? {
        return create(o).invokeSuspend(Unit)
    }

    override fun invokeSuspend(o: Any?): Any? {
        when (kind) {
            0 -> {
                ResultChecks.throwOnFailure(o)
                // When resumed after withContext suspended, the result is returned instead of
                // starting the block again.
                if (resumeLabel == 1) return o
                resumeLabel = 1
                val block = TaskCoroutine(state as EditorViewModel, null, 18)
                // Returns either the block's result or the suspension marker, and in the second
                // case this lambda is resumed later.
                return suspend { withContext(Dispatchers.Main, block) }.startCoroutineUninterceptedOrReturn(this)
            }
            1 -> {
                ResultChecks.throwOnFailure(o)
                val migration = state as MigrationState
                val editor = (migration.sharedPrefs.value as SharedPreferences).edit()
                val keys = migration.keysToMigrate
                // A null key list removes every preference, not just the migrated ones.
                if (keys == null) {
                    editor.clear()
                } else {
                    for (key in keys) {
                        editor.remove(key)
                    }
                }
                // commit writes synchronously and reports failure, which is turned into an
                // IOException here.
                if (!editor.commit()) {
                    throw IOException("Unable to delete migrated keys from SharedPreferences.")
                }
                // Remove the preferences file once every key has been migrated
                if ((migration.sharedPrefs.value as SharedPreferences).all.isEmpty()) {
                    val context: Context = migration.context
                    // Without a name the emptied file stays in place.
                    val name: String? = migration.sharedPreferencesName
                    if (name != null) {
                        SharedPreferencesFiles.delete(context, name)
                    }
                }
                // Empties the key collection, so this MigrationState holds no pending keys
                // afterwards.
                keys?.clear()
                return Unit
            }
            2 -> {
                ResultChecks.throwOnFailure(o)
                val uiBlock = state as SuspendAction
                return uiBlock.invoke(this)
            }
            else -> {
                ResultChecks.throwOnFailure(o)
                val job = state as Job
                return suspend { job.join() }.startCoroutineUninterceptedOrReturn(this)
            }
        }
    }
}
