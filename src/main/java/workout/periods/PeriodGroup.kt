/*
 * Builds a period from ordered child periods and routes strikes to them. New children are created
 * on demand through createChild and addChild for as long as canAddChild allows. Excluded children
 * are ignored when judging completion and counting.
 */
package workout.periods

import app.strike.Strike

interface PeriodGroup: ActivePeriod {
    val childPeriods: ArrayList<ChildPeriod>
    var childIndex: Int

    val fallbackChild: ChildPeriod

    override val isSuspended: Boolean
        get() = findCurrentChild().isSuspended

    override val isCompleted: Boolean
        get() = when {
            // Once no more children can be added, completion needs every non-excluded child
            // completed, and it is true when there are none. Before that, completion follows
            // isStopped.
            !canAddChild() -> childPeriods
                .filter { !it.isExcluded }
                .let {
                    when {
                        it.isNotEmpty() -> it.all { it.isCompleted }
                        else -> true
                    }
                }

            else -> isStopped
        }

    /**
     * Prefers the last running child, then the last stopped one, then the first child, then
     * fallbackChild.
     */
    fun findCurrentChild() = when {
        childPeriods.isEmpty() -> fallbackChild
        else -> childPeriods.findLast { it.isActive }
            ?: childPeriods.findLast { it.isStopped }
            ?: childPeriods.firstOrNull()
            ?: fallbackChild
    }

    fun countCompletedChildren() = childPeriods
        .filter { !it.isExcluded }
        .let {
            when {
                it.isEmpty() -> 0
                else -> when (val count = it.count { it.isCompleted }) {
                    0 -> 0
                    else -> count
                }
            }
        }

    fun countStartedChildren() = childPeriods
        .filter { !it.isExcluded }
        .let {
            when {
                it.isEmpty() -> 0
                else -> when (val count = it.count { it.isStarted }) {
                    0 -> 0
                    else -> count
                }
            }
        }

    fun advanceToNextChild() = when {
            else -> childPeriods.firstOrNull { !it.isStarted }
                ?: when {
                    // createChild receives the current index and childIndex then advances, so
                    // successive creations get consecutive indices.
                    canAddChild() -> createChild(childIndex).also {
                        childIndex++
                        addChild(it)
                    }

                    else -> null
                }
        }

    fun addChild(child: ChildPeriod)
    fun canAddChild(): Boolean
    fun createChild(index: Int): ChildPeriod

    override fun tryStrike(strike: Strike, isDefense: Boolean): Boolean = when {
        !isActiveAt(strike.date) || isRepeating && isFinishedState -> false

        else -> childPeriods.any {
            when {
                !it.tryStrike(strike, isDefense) -> false

                else -> {
                    when {
                        isDefense -> recordStrikeWithWeight(strike)
                        else -> recordStrike(strike)
                    }

                    when {
                        !isFinishedState || !isRepeating -> true

                        else -> {
                            // When a repeating group reaches its finished state, its stop date
                            // moves to the date of the last entry in strikes. If strikes is empty,
                            // it moves to this strike's date.
                            extendTo(strikes.map { it.date }.lastOrNull() ?: strike.date)

                            true
                        }
                    }
                }
            }
        }
    }
}
