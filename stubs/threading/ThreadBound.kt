// Stand-in: a value bound to the thread that owns it, with the runner that reaches that thread. A
// library part that the shrinker merged into app/annotation/ArgumentHolder.kt; which library it is
// cannot be told from the code, so only what ArgumentHolder calls is here.
package threading

class ThreadBound(val owner: Owner, val value: Any?, val runner: Runner) {
    /** The owning thread, by id. */
    class Owner(val threadId: Long)

    /** Runs a task on the owning thread and gives its result. */
    fun interface Runner {
        fun call(task: () -> Any?): Any?
    }
}
