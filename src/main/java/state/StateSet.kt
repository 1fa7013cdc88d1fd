/*
 * Implements MutableSet by wrapping each call in a small operation object, running it through
 * invokeOnOwnerThread and casting the returned value to the type the interface needs. The backing
 * set lives in a StateHolder. The companion gets that holder by submitting a StateHolderTask built
 * from LinkedSetFactory to StateSync's synchronization helper and waiting for the result.
 */
package state

import androidx.fragment.app.s_2
import app.annotation.ArgumentHolder
import setactions.SetElementTask
import app.callbacks3.CollectionIteratorOp
import app.callbacks3.CollectionPredicate
import app.callbacks3.LinkedSetFactory
import app.callbacks3.SwitchLambda
import statesync.StateHolder
import statesync.StateSync
import statetasks.StateHolderTask

/** Mutable set whose operations all run through its state holder. */
@Suppress("UNCHECKED_CAST")
class StateSet<T> private constructor(stateHolder: StateHolder<MutableSet<T>>) :
	ArgumentHolder<MutableSet<T>>(1, stateHolder), MutableSet<T> {

	/**
	 * Every new instance calls createStateHolder, which submits a fresh task, so instances don't
	 * share a holder.
	 */
	constructor() : this(createStateHolder())

	override fun contains(element: T): Boolean =
		invokeOnOwnerThread(CollectionPredicate(1, element)) as Boolean

	/**
	 * Makes the same kind of call as contains but with code 0 and an Any? argument, so values that
	 * are not of type T can be passed.
	 */
	fun testElement(element: Any?): Boolean =
		invokeOnOwnerThread(CollectionPredicate(0, element)) as Boolean

	/**
	 * The result is read as Number and then narrowed, so any boxed numeric result gives an Int;
	 * hashCode reads its result the same way.
	 */
	override val size: Int
		get() = (invokeOnOwnerThread(CollectionIteratorOp.SIZE_FUNCTION) as Number).toInt()

	override fun isEmpty(): Boolean = invokeOnOwnerThread(CollectionIteratorOp.IS_EMPTY_FUNCTION) as Boolean

	/**
	 * The iterator comes back from the owner-thread call, and the set passes itself to the
	 * SwitchLambda.
	 */
	override fun iterator(): MutableIterator<T> =
		invokeOnOwnerThread(SwitchLambda(0, this)) as MutableIterator<T>

	override fun add(element: T): Boolean =
		invokeOnOwnerThread(SetElementTask(24, this, element)) as Boolean

	override fun remove(element: T): Boolean =
		invokeOnOwnerThread(CollectionPredicate(3, element)) as Boolean

	override fun containsAll(elements: Collection<T>): Boolean =
		invokeOnOwnerThread(s_2(2, elements)) as Boolean

	override fun addAll(elements: Collection<T>): Boolean =
		invokeOnOwnerThread(s_2(1, elements)) as Boolean

	override fun clear() {
		invokeOnOwnerThread(CollectionIteratorOp.CLEAR_FUNCTION)
	}

	override fun hashCode(): Int = (invokeOnOwnerThread(CollectionIteratorOp.HASH_CODE_FUNCTION) as Number).toInt()

	override fun equals(other: Any?): Boolean =
		invokeOnOwnerThread(CollectionPredicate(2, other)) as Boolean

	override fun removeAll(elements: Collection<T>): Boolean =
		invokeOnOwnerThread(s_2(3, elements)) as Boolean

	override fun retainAll(elements: Collection<T>): Boolean =
		invokeOnOwnerThread(s_2(4, elements)) as Boolean

	companion object {
		/**
		 * Blocks in submitAndGet until the helper yields the holder, which is then cast without a
		 * check.
		 */
		private fun <T> createStateHolder(): StateHolder<MutableSet<T>> {
			val helper = StateSync.synchronizationHelper
			return helper.submitAndGet(StateHolderTask(2, LinkedSetFactory.INSTANCE, helper)) as StateHolder<MutableSet<T>>
		}
	}
}
