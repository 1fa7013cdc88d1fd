/*
 * Runs one of two deferred actions as a Thunk, chosen by kind. Kind 0 stores the badge type at
 * position index into the flag held in second, then reports a challenge-list navigation event for
 * that badge. Any other kind builds index object descriptors whose names come from first, a dot,
 * and the element names from second.
 */
package app.remote2

import analytics.NativeNavigationAnalyticsEvent
import app.holder.AppComponent
import app.runtime.MutableFlag
import builders.ByteUtils
import functional.Thunk
import kinds.DescriptorKinds
import kotlinx.serialization.descriptors.SerialDescriptor

class ThunkTask(val first: Any?, val index: Int, val kind: Int, val second: Any?) : Thunk<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val pageState = first as ChallengesActions
                val context = second as MutableFlag<BadgeType?>
                // index must be a valid ordinal of BadgeType, or the array lookup throws. The flag
                // is read straight back, so the event carries the screen name just stored.
                context.value = BadgeType.values()[index]
                val badgeTypeToBadgesFilter: BadgeType? = context.value
                (pageState as ChallengesViewModel).analytics.track(
                    NativeNavigationAnalyticsEvent("challengeList", badgeTypeToBadgesFilter!!.screenName, null, 801, 44)
                )
                Unit
            }
            else -> {
                val qualifiedName = first as String
                val entity = second as AppComponent
                val size = index
                // Descriptor it takes element it of entity: qualifiedName "a.B" with element name
                // "x" gives "a.B.x", with no child descriptors.
                Array<SerialDescriptor>(size) {
                    ByteUtils.buildDescriptor(
                        qualifiedName + "." + entity.getElementName(it),
                        DescriptorKinds.OBJECT,
                        arrayOf<SerialDescriptor>()
                    )
                }
            }
        }
}
