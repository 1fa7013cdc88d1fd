/*
 * One function object whose caseIndex picks what invoke does: case 0 formats an AudioDeviceInfo as
 * "product name (type name)", case 1 casts to i2.f_2 and returns true, case 2 reads a Number and
 * returns null, and any other index wraps a pr.c_2 in a MultiRoleHolder.
 */
package unnamed

import android.media.AudioDeviceInfo
import app.holder.MultiRoleHolder
import kotlin.jvm.internal.Lambda

class CaseFunction private constructor(
    @JvmField val caseIndex: Int,
    arity: Int
) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    /**
     * Fixes caseIndex 3, so invoke takes the MultiRoleHolder path.
     */
    constructor(arity: Int) : this(3, arity)

    constructor(caseIndex: Int, owner: Any?) : this(caseIndex, 1)

    override fun invoke(p0: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val deviceInfo = p0 as AudioDeviceInfo
                return "${deviceInfo.productName} (${AudioOutputManager.deviceTypeName(deviceInfo.type)})"
            }

            1 -> {
                p0 as i2.f_2; return true
            }

            2 -> {
                (p0 as Number).toInt(); return null
            }

            else -> {
                val full = p0 as pr.c_2
                return MultiRoleHolder(
                    full,
                    p00.d0_2.c(w00.d_2.s)
                )
            }
        }
    }

}
