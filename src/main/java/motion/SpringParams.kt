/*
 * Describes a spring animation by bounce, rate and an optional threshold. Equality and hashing use
 * all three values, so equal params hash alike.
 */
package motion

import pager.SpringSpec

class SpringParams<T>(
    val bounce: Float = 1.0f,
    val rate: Float = 1500.0f,
    val threshold: T? = null
) : SpecProvider<T> {
    /**
     * A null threshold passes null. Otherwise it is converted with spec.toVector.
     */
    override fun createAnimation(spec: AnimationSpec<T>): VectorizedAnimation {
        return SpringSpec(bounce, rate, threshold?.let(spec.toVector))
    }

    override fun equals(other: Any?): Boolean {
        return other is SpringParams<*> &&
                other.bounce == bounce &&
                other.rate == rate &&
                other.threshold == threshold
    }

    override fun hashCode(): Int {
        var result = threshold?.hashCode() ?: 0
        result = 31 * result + bounce.hashCode()
        result = 31 * result + rate.hashCode()
        return result
    }
}
