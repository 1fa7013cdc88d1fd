package app.scheduler

import kotlinx.coroutines.delay

// n == 0 runs the block once after the delay, any other value repeats it after every delay
class DelayedBlockCoroutine(val delayMillis:Long, val block:(Scheduler)->Unit, val owner:Scheduler, val n:Int) {
    /**
     * Cancelling the enclosing job interrupts delay, which is the only way the repeating loop
     * ends.
     */
    suspend fun run(){
        if(n == 0){
            // A negative or zero delay returns at once, so a past fire date runs the block right
            // away.
            delay(delayMillis)
            block?.invoke(owner)

        } else {
            while (true){
                delay(delayMillis)
                block?.invoke(owner)

            }
        }
    }
}
