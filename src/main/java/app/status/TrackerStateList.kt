/*
 * Provides a MutableList of TrackerController that hands every list member on to the ArrayList in
 * items. Changes made through the list and through items act on the same data. Iterators and
 * subList come straight from that ArrayList, so they are live views over it.
 */
package app.status

import app.ble.callbacks.TrackerController

/**
 * A mutable list of tracker controllers backed by [items].
 */
class TrackerStateList : MutableList<TrackerController> {

    /**
     * Public, so code can change it directly and the change shows through every list method.
     * Duplicates and nulls are not checked.
     */
    val items = ArrayList<TrackerController>()

    override val size: Int
        get() = items.size

    /**
     * The index must lie in 0..size. ArrayList shifts later elements up and throws
     * IndexOutOfBoundsException outside that range.
     */
    override fun add(index: Int, element: TrackerController) {
        items.add(index, element)
    }

    override fun addAll(index: Int, elements: Collection<TrackerController>): Boolean =
        items.addAll(index, elements)

    override fun clear() {
        items.clear()
    }

    override fun contains(element: TrackerController): Boolean = items.contains(element)

    override fun containsAll(elements: Collection<TrackerController>): Boolean = items.containsAll(elements)

    // Never equal to anything, including itself
    override fun equals(other: Any?): Boolean = false

    override fun get(index: Int): TrackerController = items[index]

    /**
     * Depends only on the class, so every instance has the same hash whatever it holds.
     */
    override fun hashCode(): Int = TrackerStateList::class.java.hashCode()

    override fun indexOf(element: TrackerController): Int = items.indexOf(element)

    override fun isEmpty(): Boolean = items.isEmpty()

    override fun iterator(): MutableIterator<TrackerController> = items.iterator()

    override fun lastIndexOf(element: TrackerController): Int = items.lastIndexOf(element)

    override fun listIterator(): MutableListIterator<TrackerController> = items.listIterator()

    override fun removeAt(index: Int): TrackerController = items.removeAt(index)

    override fun removeAll(elements: Collection<TrackerController>): Boolean = items.removeAll(elements)

    override fun retainAll(elements: Collection<TrackerController>): Boolean = items.retainAll(elements)

    override fun set(index: Int, element: TrackerController): TrackerController = items.set(index, element)

    /**
     * The returned view is backed by items, so writes to it change this list.
     */
    override fun subList(fromIndex: Int, toIndex: Int): MutableList<TrackerController> =
        items.subList(fromIndex, toIndex)

    override fun addAll(elements: Collection<TrackerController>): Boolean = items.addAll(elements)

    override fun listIterator(index: Int): MutableListIterator<TrackerController> = items.listIterator(index)

    /**
     * Removes only the first matching element and leaves any later duplicates in place.
     */
    override fun remove(element: TrackerController): Boolean = items.remove(element)

    override fun add(element: TrackerController): Boolean = items.add(element)
}
