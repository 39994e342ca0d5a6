/*
 * Keeps one compiled SQL statement that is reused by whichever caller holds it, and compiles an
 * extra statement for each caller that arrives while it is taken. The cached statement is compiled
 * lazily through DispatchCallable kind 0 from createQuery, and an AtomicBoolean marks it as taken
 * between acquire and release.
 */
package app.callbacks

import androidx.lifecycle.H_2
import channel.ChannelSource
import java.util.concurrent.atomic.AtomicBoolean
import meta.Label
import sqlite.SqlStatement
import tasks.TaskHandle

abstract class SharedStatement {
    @JvmField val kind: Int
    @JvmField val database: Any?
    @JvmField val lock: Any?
    @JvmField val cached: Any?

    constructor(database: ChannelSource, fragmentId: H_2, descriptor: TaskHandle) {
        kind = 1
        this.database = database
        lock = fragmentId
        cached = descriptor
    }

    constructor(database: SqlDatabase) {
        kind = 0
        this.database = database
        lock = AtomicBoolean(false)
        cached = lazy(DispatchCallable(this, 0))
    }

    abstract fun createQuery(): String

    abstract fun label(): Label

    // The cached statement goes to one caller at a time; others get a freshly compiled one.
    open fun acquire(): SqlStatement {
        val db = database as SqlDatabase
        db.assertNotMainThread()
        // compareAndSet lets exactly one caller move the flag from false to true and receive the
        // cached statement, while the rest compile their own.
        if ((lock as AtomicBoolean).compareAndSet(false, true)) {
            return (cached as Lazy<*>).value as SqlStatement
        }
        val sql = createQuery()
        db.assertNotMainThread()
        db.assertNotSuspendingTransaction()
        return db.openHelper().writableDatabase().compileStatement(sql)
    }

    open fun release(statement: SqlStatement) {
        // Only returning the cached statement frees it; the check uses reference equality, so
        // releasing a separately compiled statement leaves the flag as it is.
        if (statement === (cached as Lazy<*>).value as SqlStatement) {
            (lock as AtomicBoolean).set(false)
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Objects built with kind 1 print their class name and label, while kind 0 uses the
            // default form.
            1 -> javaClass.simpleName + ": " + label()
            else -> super.toString()
        }
    }
}
