/*
 * Renders one item of a lazy row by index, either a badge card (mode 0) or a home-section item
 * card (mode 1). LazyRowBlock creates it with the same mode and data. A spacer follows every item
 * except the last. In badge mode the view model's lastShownBadgeIndex is read and advanced, so
 * each badge is flagged new only the first time its index is passed.
 */
package app.profile3

import androidx.compose.foundation.lazy.a_2
import app.model.badge.Badge
import app.callbacks.ValueCallbackWrapper
import app.console4.HomeSection
import app.dispatch.BotDifficulty
import app.home.marketing.MarketingBadgeCard
import app.profile2.ProfileViewModel
import app.theme.Spacing
import app.achievements.ui.UiComponentsKt
import app.runtime.t_2
import m3.f_2

/**
 * mode picks the branch in invoke and is set only by the two public constructors, so the casts of
 * items and callback there always match the types passed in.
 */
class LazyItemContent private constructor(
    private val mode: Int,
    private val spacing: Float,
    private val items: Any,
    private val callback: Any,
    private val onClick: (Any?) -> Unit,
) : Function4<a_2, Int, t_2, Int, Unit> {

    constructor(spacing: Float, items: List<Badge>, callback: ProfileViewModel, onClick: (Any?) -> Unit) : this(0, spacing, items, callback, onClick)

    /**
     * The arguments arrive as (items, spacing, onClick, callback), a different order from the
     * badge constructor, and are mapped onto the same fields.
     */
    constructor(items: HomeSection, spacing: Float, onClick: (Any?) -> Unit, callback: (Any?) -> Unit) : this(1, spacing, items, callback, onClick)

    override fun invoke(scope: a_2, index: Int, composer: t_2, changed: Int): Unit {
        var dirty = changed
        // When neither bit of 0x30 is set in changed, 32 or 16 is added depending on
        // composer.d(index), so dirty always carries one of them afterwards.
        if ((dirty and 0x30) == 0) {
            dirty = dirty or if (composer.d(index)) 32 else 16
        }
        when (mode) {
            0 -> {
                val badges = items as List<Badge>
                val viewModel = callback as ProfileViewModel
                // The second argument is false only when dirty masked with 0x91 equals 144. For
                // example, dirty 0x90 gives 144 and false, while dirty 0x91 gives 145 and true.
                if (composer.T(dirty and 1, (dirty and 0x91) != 144)) {
                    val itemSpacing = f_2(spacing)
                    val badge = badges[index]
                    val shownIndex = viewModel.lastShownBadgeIndex
                    // A badge counts as new only until its index has been reached once.
                    var isNew = true
                    // For example, with 2 stored, index 3 is new and stores 3, while index 1 or a
                    // repeated 3 is not; the stored index only ever grows.
                    if (shownIndex.get() >= index) {
                        isNew = false
                    }
                    if (isNew) {
                        shownIndex.set(index)
                    }
                    MarketingBadgeCard.render(itemSpacing, badge, isNew, onClick, composer, 64)
                    // For 3 badges, indices 0 and 1 get a 10f spacer after their card and index 2
                    // gets none.
                    if (index < badges.lastIndex) {
                        composer.c0(-554230695)
                        BotDifficulty.spacer(composer, androidx.compose.foundation.layout.d_2.s(o1.n_2.a, 10f))
                    } else {
                        composer.c0(-556486410)
                    }
                    composer.q(false)
                } else {
                    composer.W()
                }
                return Unit
            }
            else -> {
                val section = items as HomeSection
                val sectionCallback = callback as (Any?) -> Unit
                if (composer.T(dirty and 1, (dirty and 0x91) != 144)) {
                    val item = section.items[index]
                    val itemSpacing = f_2(spacing)
                    val click = onClick
                    val clickChanged = composer.f(click)
                    var clickHandler = composer.Q()
                    val empty = c1.n_2.a
                    // A new wrapper is made only when composer.f(click) returns true or the object
                    // read back is c1.n_2.a; otherwise the object from composer.Q() is reused as
                    // the handler.
                    if (clickChanged || clickHandler === empty) {
                        clickHandler = ValueCallbackWrapper(9, click)
                        composer.n0(clickHandler)
                    }
                    val onItemClick = clickHandler as (Any?) -> Unit
                    val callbackChanged = composer.f(sectionCallback)
                    var callbackHandler = composer.Q()
                    if (callbackChanged || callbackHandler === empty) {
                        callbackHandler = ValueCallbackWrapper(10, sectionCallback)
                        composer.n0(callbackHandler)
                    }
                    UiComponentsKt.ItemCard(item, itemSpacing, true, onItemClick, callbackHandler as (Any?) -> Unit, null, composer, 384, 32)
                    // Here the spacer uses Spacing.itemGap instead of the fixed 10f of the badge
                    // branch, and it is again skipped after the last item.
                    if (index < section.items.lastIndex) {
                        composer.c0(620039505)
                        BotDifficulty.spacer(composer, androidx.compose.foundation.layout.d_2.s(o1.n_2.a, Spacing.itemGap))
                    } else {
                        composer.c0(615902741)
                    }
                    composer.q(false)
                } else {
                    composer.W()
                }
                return Unit
            }
        }
    }
}
