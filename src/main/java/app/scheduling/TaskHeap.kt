/*
 * Keeps HeapNode objects in an array-backed binary min-heap that starts with 4 slots and doubles.
 * Each node stores its slot in index and its owning heap, and swap keeps these in step, so
 * removeAt can be given a node's index. The element count lives in a volatile field that is
 * touched only through sizeUpdater.
 */
package app.scheduling

import tasks.HeapNode
import tasks.HeapOwner
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

open class TaskHeap {
    fun add(t: HeapNode) {
        // The cast fails unless a subclass implements HeapOwner, since TaskHeap does not.
        t.setHeap(this as HeapOwner)
        var cnodes = nodes
        if (cnodes == null) {
            cnodes = arrayOfNulls<HeapNode>(4)
            nodes = cnodes
        } else if (sizeUpdater.get(this) >= cnodes.size) {
            // Doubles when full; for example, a fifth node grows 4 slots to 8.
            cnodes = nodes!!.copyOf(sizeUpdater.get(this) * 2)
            nodes = cnodes
        }
        val index = sizeUpdater.get(this)
        sizeUpdater.set(this, index + 1)
        cnodes[index] = t

        t.index = index

        siftUp(index)
    }

    fun removeAt(index: Int): HeapNode {
        val heap = nodes!!
        // Decrementing first makes the size equal to the last slot's index, which the swap and
        // detach below use.
        sizeUpdater.decrementAndGet(this)

        // Move the last element into the freed slot, then restore the heap order.
        if (index < sizeUpdater.get(this)) {
            swap(index, sizeUpdater.get(this))
            if (index > 0) {
                val parent = (index - 1) / 2
                var parentNode = heap[parent]
                var node = heap[index]
                // A moved node smaller than its parent can only rise, so it sifts up and the
                // downward pass is skipped.
                if (node!!.compareTo(parentNode!!) < 0) {
                    swap(index, parent)
                    siftUp(parent)
                    val last = heap[sizeUpdater.get(this)]
                    last!!.setHeap(null)
                    last.index = -1
                    heap[sizeUpdater.get(this)] = null
                    return last
                }
            }
            var current = index
            while (true) {
                val leftChildIndex = 2 * current + 1
                if (leftChildIndex >= sizeUpdater.get(this)) break
                val children = nodes!!
                var minIndex = leftChildIndex + 1
                if (minIndex < sizeUpdater.get(this)) {
                    val r = children[minIndex]!!
                    val l = children[leftChildIndex]!!
                    // Ties pick the left child.
                    if (r.compareTo(l) >= 0) minIndex = leftChildIndex
                } else {
                    minIndex = leftChildIndex
                }
                val node = children[current]!!
                val minChild = children[minIndex]!!
                if (node.compareTo(minChild) <= 0) break
                swap(current, minIndex)
                current = minIndex
            }
        }

        // After the swap, this slot holds the removed node, which is detached and the slot
        // cleared. If index was already the last slot, no swap happened.
        val last = heap[sizeUpdater.get(this)]
        last!!.setHeap(null)
        last.index = -1
        heap[sizeUpdater.get(this)] = null

        return last
    }

    fun siftUp(index: Int) {
        var i = index
        val heap = nodes!!
        while (i > 0) {
            val parent = (i - 1) / 2
            // Stops at the first parent not greater than the node; for example, from slot 5 it
            // checks slot 2, then slot 0.
            if (heap[parent]!!.compareTo(heap[i]!!) <= 0) break
            swap(i, parent)
            i = parent
        }
    }

    fun swap(i: Int, j: Int) {
        val heap = nodes!!
        val node_i = heap[j]!!
        val node_j = heap[i]!!
        heap[i] = node_i
        heap[j] = node_j
        node_i.index = i
        node_j.index = j
    }

    // Only read and written through sizeUpdater.
    @Volatile
    private var `_size$volatile`: Int = 0

    companion object {
        /**
         * The name string must match the field name exactly, or newUpdater fails when the class is
         * initialised.
         */
        val sizeUpdater: AtomicIntegerFieldUpdater<TaskHeap> = AtomicIntegerFieldUpdater.newUpdater(
            TaskHeap::class.java,
            "_size\$volatile"
        )
    }

    var nodes: Array<HeapNode?>? = null
}
