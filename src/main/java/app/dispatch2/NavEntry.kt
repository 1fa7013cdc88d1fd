/*
 * Holds three untyped slots and a count, which each constructor fills in its own way: from an
 * exercise group (items, names, an empty attribute map), from a back stack entry snapshot, from a
 * saved Bundle, or directly from the given parts. The accessors cast the slots to the shapes the
 * exercise-group constructor stores, and release() treats count as a reference count. When that
 * count reaches zero, release() quits the HandlerThread held in third.
 */
package app.dispatch2

import android.os.Bundle
import android.os.HandlerThread
import androidx.core.os.bundleOf
import androidx.media3.common.util.Assertions
import channels.OverflowPolicy
import contexts.ExecutionContext
import exercise.ExerciseNames
import exercise.ExerciseSource
import groups.ExerciseGroup
import items.ExerciseItem
import navigation.BackStackEntry
import parts.Part
import stateerror.SavedStateErrors
import stateread.SavedStateReads
import streams.ValueStream
import java.util.ArrayList
import java.util.Collections

@Suppress("UNCHECKED_CAST")
class NavEntry : ExerciseSource {
    val first: Any?
    var third: Any?
    var second: Any?
    var count = 0

    constructor(i: Int, first: String?, count: Int, list: ArrayList<*>?, third: ByteArray?) {
        this.first = first
        this.count = count
        // A null list becomes the shared empty list and any other list is wrapped read-only, so
        // this path never leaves second null.
        this.second = if (list == null) Collections.EMPTY_LIST else Collections.unmodifiableList(list)
        this.third = third
    }

    constructor(count: Int, third: ExecutionContext, second: OverflowPolicy, first: ValueStream) {
        this.first = first
        this.count = count
        this.second = second
        this.third = third
    }

    /**
     * Items keep only each exercise's id, and names are mapped in the same order, so itemAt(i) and
     * nameAt(i) describe the same exercise; third is an empty map, so attributes() is empty.
     */
    constructor(exerciseGroup: ExerciseGroup) {
        val exercises = exerciseGroup.exercises
        val items = exercises.map { ExerciseItem(it.id) }
        first = items
        second = exercises.map { ExerciseNames.nameOf(it) }.toList()
        count = items.size
        third = emptyMap<Any?, Any?>()
    }

    constructor(first: Part, second: Part, third: Part, count: Int) {
        this.first = first
        this.second = second
        this.third = third
        this.count = count
    }

    constructor(entry: BackStackEntry, count: Int) {
        first = entry.id
        this.count = count
        val entryState = entry.entryState
        second = entryState.arguments()
        // The empty bundle is stored in third before performSave writes into it, so third ends up
        // holding whatever the saved-state controller writes.
        val bundle = bundleOf()
        third = bundle
        entryState.savedStateController.performSave(bundle)
    }

    /**
     * A missing id goes to SavedStateErrors.keyNotFound, while the destination id, arguments and
     * saved state are read through SavedStateReads.
     */
    constructor(state: Bundle) {
        first = state.getString("nav-entry-state:id")
            ?: SavedStateErrors.keyNotFound("nav-entry-state:id")
        count = SavedStateReads.getInt("nav-entry-state:destination-id", state)
        second = SavedStateReads.getSavedState("nav-entry-state:args", state)
        third = SavedStateReads.getSavedState("nav-entry-state:saved-state", state)
    }

    constructor() {
        // A fresh object gives release() something to lock on, but count 0 makes release() fail
        // its checkState straight away.
        first = Any()
        third = null
        second = null
        count = 0
    }

    override fun attributes(): Map<*, *> = third as Map<*, *>

    /**
     * The count picks the value, for example count 2 gives 2048, count 3 gives 512 and any other
     * count gives 0.
     */
    fun flags(): Int = when (count) {
        2 -> 2048
        3 -> 512
        else -> 0
    }

    /**
     * Unlike itemAt, an index past the end returns null instead of throwing.
     */
    override fun nameAt(i: Int): String? = (second as List<String>).getOrNull(i)

    override fun size(): Int = count

    override fun itemAt(i: Int): ExerciseItem = (first as ArrayList<ExerciseItem>)[i]

    /**
     * Runs under a lock on first and requires count > 0. With count 2, the first call only lowers
     * it to 1, and the second quits the thread and clears third and second. If third is already
     * null, the count still drops but nothing else changes.
     */
    fun release() {
        synchronized(first!!) {
            Assertions.checkState(count > 0)
            count -= 1
            if (count == 0) {
                third?.let { handlerThread ->
                    (handlerThread as HandlerThread).quit()
                    third = null
                    second = null
                }
            }
        }
    }
}
