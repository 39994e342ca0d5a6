// Stands in for a lock with lock()/unlock() (datatransport's synchronization guard around a ReentrantLock).
package locking

interface Lockable {
    fun lock()
    fun unlock()
}
