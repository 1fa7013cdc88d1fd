/*
 * Picks a concrete serializer for a JSON element by inspecting its object keys, in one of three
 * modes set by kind. Kind 1, the default, splits DrillPauseInfoCompanion data on a shapes key.
 * Kind 0 splits Asset on layers, then p. Kind 2, built from any base class, chooses between the
 * static and the animated property serializer.
 */
package fentevia.serializers

import fentevia.properties.NodeContentAdapter
import fentevia.properties.StaticProperty
import kotlinx.serialization.json.a_2
import kotlinx.serialization.json.b_2
import kotlinx.serialization.json.c_2
import app.holder.l0_2
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
class PolymorphicElementSerializer private constructor(
    private val kind: Int,
    baseClass: KClass<*>
) : l0_2<Any>(baseClass as KClass<Any>) {

    // Used by @Serializable(with = ...), which needs a no-argument constructor
    constructor() : this(1)

    /**
     * Kind 1 uses DrillPauseInfoCompanion as its base class; any other kind given here, including
     * 0, uses Asset.
     */
    constructor(kind: Int) : this(kind, if (kind == 1) DrillPauseInfoCompanion::class else Asset::class)

    constructor(baseClass: KClass<*>) : this(2, baseClass)

    override fun e(element: b_2): j10.b_2<Any> = when (kind) {
        1 -> run {
            if (o10.k.j(element).containsKey("shapes")) {
                LiveSettingsState.serializer()
            } else {
                PageInfoAdapter.serializer()
            }

        }
        0 -> {
            when {
                // layers is checked before p, so an object that has both keys gets ExoPlayerImpl's
                // serializer.
                o10.k.j(element).q.keys.contains("layers") -> ExoPlayerImpl.serializer()
                o10.k.j(element).q.keys.contains("p") -> PathAsset.serializer()
                else -> FallbackAsset.serializer()
            }
        }
        else -> {
            val firstK = o10.k.j(element).get("k")
            val staticK = o10.k.j(element).get("a")
            val isAnimatedForSurewithKeyFrameOne = staticK != null && o10.k.i(o10.k.k(staticK)) == 1
            // The static serializer is chosen unless a is present and o10.k.i gives 1 for it, or k
            // is an a_2 whose first item is a c_2. For example, an object with "a" present and
            // o10.k.i giving 1 goes to NodeContentAdapter. So does an object whose k is an a_2
            // starting with a c_2. Any other case goes to StaticProperty.
            if ((staticK == null || !isAnimatedForSurewithKeyFrameOne) && (firstK is a_2 && firstK[0] is c_2).not()) {
                StaticProperty.serializer()
            } else {
                NodeContentAdapter.serializer()
            }
        }
    }
}
