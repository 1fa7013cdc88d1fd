/*
 * Builds a container layer whose child list is loaded once, named, given parent and matte links,
 * filtered and cached. init and getBounds both go through resolveChildren, so whichever runs first
 * fills the cache. drawLayer measures the container's rectangle and opens either a plain save or
 * an alpha layer. It then works out the children's frame from time remapping, or from the start
 * time and stretch. It writes that frame into the shared state while the children draw, and puts
 * the old frame back afterwards.
 */
package layers

import animation.AnimatedValue
import animstate.RemapState
import app.ui3.Bounds
import geometry.unionInPlace
import layering.saveLayer
import render.createPaint
import render.transformMatrix
import scope.DrawContext
import kotlin.math.abs

internal abstract class ContainerLayer : Layer() {

    private val tmpBounds =  Bounds()
    private val scratchBounds = Bounds()
    private val paint = createPaint().apply { configure() }


    /**
     * Filled on the first resolveChildren call and returned unchanged afterwards, so loadChildren,
     * naming, transform merging and linking each run only once.
     */
    private var cachedChildren: List<Layer>? = null

    abstract fun loadChildren(state: RemapState): List<Any>

    /**
     * Only children that survive the filtering in resolveChildren are initialized, so matte
     * sources and hidden layers do not get init here.
     */
    final override fun init(state: RemapState) {

        super.init(state)
        val children = resolveChildren(state)
        for (mapping in children) {
            mapping.init(state)
        }

    }

    abstract fun getWidth(): Float

    abstract fun getHeight(): Float

    abstract fun timeRemapping(): AnimatedValue?

    private fun resolveChildren(state: RemapState): List<Layer> {
        cachedChildren?.let { return it }

        val children = loadChildren(state).filterIsInstance<Layer>()

        for (child in children) {
            // A child gets a full name only when both the container's full name and the child's
            // name exist, e.g. "root" and "eye" give "root/eye"; otherwise it is set to null.
            val parentName = fullName()?.let {
                if (child.name != null) "$it/${child.name}" else null
            }
            child.setFullName(parentName)
        }

        for (child in children) {
            // The container's transforms are appended after the child's own list.
            child.setTransforms(child.transforms() + transforms())
        }

        val parentSet = mutableSetOf<Layer>()
        // Layers without an index are left out; if two layers share an index, associate keeps the
        // later one.
        val layersById = children
            .mapNotNull { p -> p.index()?.let { it to p } }
            .associate { it.first to it.second }

        children.forEachIndexed { index, layer ->
            val parentId = layer.parentIndex()?.toInt()
            if (parentId != null) {
                val parent = layersById[parentId]
                if (parent != null) {
                    layer.parent = parent
                }
            }

            val resolve = layer.matteMode()
            val type = resolve?.value
            // modes 1 and 2 take their matte from another layer
            val isSelectType = type?.toInt() == 1 || type?.toInt() == 2

            if (isSelectType) {
                val parentId2 = layer.matteParentIndex()
                if (parentId2 != null) {
                    val parent = layersById[parentId2]
                    if (parent != null) {
                        layer.matteLayer = parent
                        parentSet += parent
                    }
                } else if (index > 0) {
                    val fallback = children[index - 1]
                    layer.matteLayer = fallback
                    parentSet += fallback
                }
            }
        }

        // Layers that serve as mattes are removed so they are not drawn directly here; isHidden
        // returning null counts as visible.
        val finalChildren = (children - parentSet).filter { it.isHidden() != true }

        cachedChildren = finalChildren
        return finalChildren
    }

    final override fun getBounds(
        drawScope: DrawContext,
        parentMatrix: FloatArray,
        isVisible: Boolean,
        state: RemapState,
        outBounds: Bounds
    ) {
        super.getBounds(drawScope, parentMatrix, isVisible, state, outBounds)

        val children = resolveChildren(state)
        // tmpBounds is reset before each child so one child's box does not carry into the next;
        // children are measured against this layer's matrix.
        children.asReversed().forEach { child ->
            tmpBounds.set(0f, 0f, 0f, 0f)
            child.getBounds(drawScope, matrix, true, state, tmpBounds)
            outBounds.unionInPlace(tmpBounds)
        }
    }

    override fun drawLayer(
        drawScope: DrawContext,
        parentMatrix: FloatArray,
        parentAlpha: Float,
        state: RemapState
    ) {
        val children = resolveChildren(state)
        val w = getWidth()
        val h = getHeight()


        // This rectangle, mapped through parentMatrix, bounds both the alpha layer and the
        // optional per-child clip.
        scratchBounds.set(0f, 0f, w, h)
        transformMatrix(parentMatrix, scratchBounds)

        // children go into an offscreen layer so the alpha is applied once to the whole group
        val useAlphaLayer = state.opacityLayers.value && children.isNotEmpty() && parentAlpha < 0.99f

        val drawPoolAlloc = drawScope.context().canvas()

        // With opacityLayers on, at least one child and parentAlpha 0.5, the group is drawn at
        // full alpha and faded once by the layer paint; at 0.995 no layer is opened and children
        // get 0.995 directly.
        if (useAlphaLayer) {
            paint.setAlpha(parentAlpha)
            drawPoolAlloc.saveLayer(scratchBounds, paint)
        } else {
            drawPoolAlloc.save()
        }

        val childAlpha = if (useAlphaLayer) 1f else parentAlpha


        var childTimeValue: Float? = null
        val childTimeRef = timeRemapping()
        if (childTimeRef != null) {
            val value = childTimeRef.evaluate(state).toFloat()
            val comp = state.composition.animation
            // The remapped value is scaled by the frame rate and shifted by the start frame, e.g.
            // 2 × 30 − 10 = 50.
            childTimeValue = comp.frameRate * value - comp.startFrame
        } else {
            val base = state.frame
            // Falls back from startTime to inPoint to 0, e.g. frame 40 with startTime 10 gives 30.
            val startFrame = startTime() ?: inPoint() ?: 0f
            childTimeValue = base - startFrame
        }

        // Stretch applies only without remapping, and only when the stretch is not zero; the layer
        // named "__fentevia_container" is exempt, e.g. 30 / 2 gives 15.
        if (timeRemapping() == null && abs(timeStretch()) > Float.MIN_VALUE && name != "__fentevia_container") {
            childTimeValue = (childTimeValue ?: 0f) / timeStretch()
        }


        // state.frame is shared with the caller, so it is restored in finally even if a child
        // throws.
        val originalTime = state.frame
        try {
            childTimeValue?.let { state.frame = it }
            children.asReversed().forEach { child ->

                if (state.clipToBounds.value && !scratchBounds.isEmpty()) {
                    drawPoolAlloc.clipRect(scratchBounds.left, scratchBounds.top, scratchBounds.right, scratchBounds.bottom, 1)
                }


                child.draw(drawScope, parentMatrix, childAlpha, state)
            }
        } finally {
            state.frame = originalTime
        }
        drawPoolAlloc.restore()
    }
}
