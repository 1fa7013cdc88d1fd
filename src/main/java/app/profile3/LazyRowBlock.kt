/*
 * Fills a lazy row by registering one entry per badge or per home-section item, each rendered by a
 * LazyItemContent built in the matching mode with the same spacing, data and callbacks.
 */
package app.profile3

import app.model.badge.Badge
import app.console4.HomeSection
import app.profile2.ProfileViewModel
import app.lazylist.g_2
import k1.c_2

// Mode 0 lays out badges, mode 1 lays out the items of a home section.
class LazyRowBlock private constructor(
    private val mode: Int,
    private val spacing: Float,
    private val items: Any,
    private val callback: Any,
    private val onClick: (Any?) -> Unit,
) : Function1<g_2, Unit> {

    constructor(spacing: Float, items: List<Badge>, callback: ProfileViewModel, onClick: (Any?) -> Unit) : this(0, spacing, items, callback, onClick)

    /**
     * The arguments arrive as (items, spacing, onClick, callback), with onClick before callback,
     * unlike the badge constructor.
     */
    constructor(items: HomeSection, spacing: Float, onClick: (Any?) -> Unit, callback: (Any?) -> Unit) : this(1, spacing, items, callback, onClick)

    override fun invoke(scope: g_2): Unit {
        when (mode) {
            0 -> {
                val badges = items as List<Badge>
                val viewModel = callback as ProfileViewModel
                val size = badges.size
                // The count registered is the size of the same list that LazyItemContent indexes
                // into.
                val itemContent = LazyItemContent(spacing, badges, viewModel, onClick)
                g_2.d(scope, size, null, c_2(itemContent, true, -390430868), 6)
            }
            else -> {
                val section = items as HomeSection
                val sectionCallback = callback as (Any?) -> Unit
                val size = section.items.size
                // The fields are passed back in LazyItemContent's section-constructor order, which
                // selects its mode 1.
                val itemContent = LazyItemContent(section, spacing, onClick, sectionCallback)
                g_2.d(scope, size, null, c_2(itemContent, true, -251699955), 6)
            }
        }
        return Unit
    }
}
