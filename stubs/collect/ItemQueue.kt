// Stand-in: the queue that ArgumentHolder kind 7 holds (a library type that the shrinker merged into
// app/annotation/ArgumentHolder.kt; the library cannot be told from the code): a plain FIFO queue.
package collect

class ItemQueue : java.util.ArrayDeque<Any?>()
