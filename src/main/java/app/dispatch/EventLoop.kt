/*
 * Queues dispatched tasks in a lazily created queue that runNextTask drains one per call, and
 * counts uses: unconfined ones add 2^32, others add 1 and mark the loop shared, which shuts down
 * once the count falls to zero.
 */
package app.dispatch

abstract class EventLoop : DispatcherBase() {
    @JvmField
    var useCount = 0L
    @JvmField
    var shared = false
    @JvmField
    var queue: ArrayQueue<DispatchedTask<*>>? = null

    fun enqueue(task: DispatchedTask<*>) {
        queue.let { it ?: ArrayQueue<DispatchedTask<*>>()
            .also { newQueue ->
                queue = newQueue
            } }.addLast(task)
    }

    fun runNextTask(): Boolean {
        // True only when a task was removed and run; a missing or empty queue gives false.
        return queue?.removeFirstOrNull()?.run {
            run()
        } != null
    }

    open fun shutdown() {

    }

    fun decrementUseCount(unconfined: Boolean) {
        // Takes back what incrementUseCount added for the same kind of use.
        useCount -= if (unconfined) 1L.shl(32) else 1L

        if (useCount > 0) {
            return
        }
        if (shared) {
            shutdown()
        }
    }

    fun incrementUseCount(unconfined: Boolean) {
        useCount += if (unconfined) 1L.shl(32) else 1L

        if (!unconfined) {
            shared = true
        }
    }

}
